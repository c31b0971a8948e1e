package unnamed;

/**
 * The ArrowBack icon, built once; it shows as a plain placeholder shape.
 */
public final class NavIcons {
    private static ImageVector icon;

    public static ImageVector back() {
        if (icon == null) icon = new VectorBuilder("Rounded.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).build();
        return icon;
    }
}
