package unnamed;

/**
 * Holds an icon that its first user builds.
 */
public final class MenuIconCache {
    public static ImageVector icon;
}
