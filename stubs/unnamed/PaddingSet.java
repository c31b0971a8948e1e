// Stand-in for Compose's PaddingValues; a scaffold hands its inner padding as a BoxScope.
package unnamed;

public final class PaddingSet implements BoxScope {
    public final float start, top, end, bottom;

    public PaddingSet(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
