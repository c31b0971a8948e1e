// Stand-in for Compose's Row measure policy.
package unnamed;

public final class RowMeasurePolicy {
    public final float spacing;
    public final int gravity;

    public RowMeasurePolicy(float spacing, int gravity) {
        this.spacing = spacing;
        this.gravity = gravity;
    }
}
