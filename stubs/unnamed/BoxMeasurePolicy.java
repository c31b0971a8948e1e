// Stand-in for Compose's Box measure policy: children stacked with one gravity.
package unnamed;

public final class BoxMeasurePolicy {
    public final int gravity;

    public BoxMeasurePolicy(int gravity) {
        this.gravity = gravity;
    }
}
