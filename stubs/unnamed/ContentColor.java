// Stand-in for Compose's boxed Color of LocalContentColor.
package unnamed;

public final class ContentColor {
    public final long color;

    public ContentColor(long color) {
        this.color = color;
    }
}
