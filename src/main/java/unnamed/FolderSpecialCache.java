package unnamed;

/**
 * Holds an icon that its first user builds.
 */
public final class FolderSpecialCache {
    public static ImageVector icon;
}
