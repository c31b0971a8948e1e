// Stand-in for Compose's Alignment.Vertical, as an android Gravity.
package unnamed;

public final class VerticalAlignment {
    public final int gravity;

    public VerticalAlignment(int gravity) {
        this.gravity = gravity;
    }
}
