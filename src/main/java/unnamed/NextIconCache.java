package unnamed;

/**
 * Holds an icon that its first user builds.
 */
public final class NextIconCache {
    public static ImageVector icon;
}
