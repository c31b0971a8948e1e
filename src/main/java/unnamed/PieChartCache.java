package unnamed;

/**
 * Holds an icon that its first user builds.
 */
public final class PieChartCache {
    public static ImageVector icon;
}
