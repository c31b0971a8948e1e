package unnamed;

/**
 * The Delete icon, built once; it shows as a plain placeholder shape.
 */
public final class ActionIcons {
    private static ImageVector icon;

    public static ImageVector get() {
        if (icon == null) icon = new VectorBuilder("Rounded.Delete", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).build();
        return icon;
    }
}
