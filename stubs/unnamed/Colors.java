// Stand-in for Compose's Color.Black, the default icon fill.
package unnamed;

public final class Colors {
    public static final long DEFAULT_FILL = IconColors.defaultTint;
}
