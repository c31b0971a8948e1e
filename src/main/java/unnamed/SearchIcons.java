package unnamed;

/**
 * The Search icon, built once; it shows as a plain placeholder shape.
 */
public final class SearchIcons {
    private static ImageVector icon;

    public static ImageVector get() {
        if (icon == null) icon = new VectorBuilder("Rounded.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).build();
        return icon;
    }
}
