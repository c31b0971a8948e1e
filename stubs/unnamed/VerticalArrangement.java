// Stand-in for Compose's Arrangement.Vertical: the gap between children, in dp.
package unnamed;

public class VerticalArrangement {
    public final float spacing;

    public VerticalArrangement(float spacing) {
        this.spacing = spacing;
    }
}
