package unnamed;

/**
 * The Info icon, built once; it shows as a plain placeholder shape.
 */
public final class InfoIcons {
    private static ImageVector icon;

    public static ImageVector get() {
        if (icon == null) icon = new VectorBuilder("Rounded.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).build();
        return icon;
    }
}
