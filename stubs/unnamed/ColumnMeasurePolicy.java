// Stand-in for Compose's Column measure policy.
package unnamed;

public final class ColumnMeasurePolicy {
    public final float spacing;
    public final int gravity;

    public ColumnMeasurePolicy(float spacing, int gravity) {
        this.spacing = spacing;
        this.gravity = gravity;
    }
}
