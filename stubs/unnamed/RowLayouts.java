// Stand-in for Compose's Row layout.
package unnamed;

public final class RowLayouts {
    public static RowMeasurePolicy measurePolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        // A new policy on each call, where Compose remembers one.
        return new RowMeasurePolicy(arrangement.spacing, alignment.gravity);
    }
}
