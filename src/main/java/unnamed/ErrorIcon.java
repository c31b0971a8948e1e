package unnamed;

/**
 * The ErrorOutline icon, built once; it shows as a plain placeholder shape.
 */
public final class ErrorIcon {
    private static ImageVector icon;

    public static ImageVector get() {
        if (icon == null) icon = new VectorBuilder("Rounded.ErrorOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).build();
        return icon;
    }
}
