// Stand-in for Compose's Column layout.
package unnamed;

public final class ColumnLayouts {
    /**
     * Composer and changed are ignored; Compose remembers the policy.
     */
    public static ColumnMeasurePolicy measurePolicy(VerticalArrangement arrangement, int alignment, Composer composer, int changed) {
        return new ColumnMeasurePolicy(arrangement.spacing, alignment);
    }
}
