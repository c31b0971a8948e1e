// Stand-in for the composition local of the app theme's colours.
package unnamed;

public final class LocalPalette {
    public static final CompositionLocalKey KEY = new CompositionLocalKey(new Palette());
}
