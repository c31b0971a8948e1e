// Stand-in for icon colours: the default black fill and the light tint of the viewer bar.
package unnamed;

public final class IconColors {
    public static final long defaultTint = 0xFF000000L << 32;
    public static final long tint = 0xFFFFFFFFL << 32;
}
