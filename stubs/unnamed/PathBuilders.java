// Stand-in for Compose's path builder start: a builder moved to its first point.
package unnamed;

public final class PathBuilders {
    public static PathBuilder start(float x, float y) {
        return new PathBuilder((byte) 0).moveTo(x, y);
    }
}
