// Stand-in for Compose's Arrangement.Horizontal: the gap between children, in dp.
package unnamed;

public class HorizontalArrangement {
    public final float spacing;

    public HorizontalArrangement(float spacing) {
        this.spacing = spacing;
    }
}
