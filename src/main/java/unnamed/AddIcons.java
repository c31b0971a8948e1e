package unnamed;

/**
 * The Add icon, built once; it shows as a plain placeholder shape.
 */
public final class AddIcons {
    private static ImageVector icon;

    public static ImageVector get() {
        if (icon == null) icon = new VectorBuilder("Rounded.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).build();
        return icon;
    }
}
