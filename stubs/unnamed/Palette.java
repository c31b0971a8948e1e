// Stand-in for the app theme's colours.
package unnamed;

public final class Palette {
    public final long secondaryText = 0xFF757575L << 32;
}
