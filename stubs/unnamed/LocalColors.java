// Stand-in for Compose Material's LocalTypography.
package unnamed;

public final class LocalColors {
    public static final CompositionLocalKey KEY = new CompositionLocalKey(new ThemeColors());
}
