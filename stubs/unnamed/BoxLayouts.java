// Stand-in for Compose's Box layout.
package unnamed;

public final class BoxLayouts {
    public static BoxMeasurePolicy measurePolicy(int alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(alignment);
    }
}
