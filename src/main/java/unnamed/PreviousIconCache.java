package unnamed;

/**
 * Holds an icon that its first user builds.
 */
public final class PreviousIconCache {
    public static ImageVector icon;
}
