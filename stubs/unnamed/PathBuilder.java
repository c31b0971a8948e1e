// Stand-in for Compose's PathBuilder: records each command with its arguments (the names of both callers).
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PathBuilder {
    public final List<String> nodes = new ArrayList<>();

    public PathBuilder(byte selector) {
    }

    private PathBuilder add(String command, float... args) {
        nodes.add(command + Arrays.toString(args));
        return this;
    }

    public PathBuilder moveTo(float x, float y) {
        return add("M", x, y);
    }

    public PathBuilder lineTo(float x, float y) {
        return add("L", x, y);
    }

    public PathBuilder lineToRelative(float dx, float dy) {
        return add("l", dx, dy);
    }

    public PathBuilder relativeLineTo(float dx, float dy) {
        return add("l", dx, dy);
    }

    public PathBuilder horizontalLineToRelative(float dx) {
        return add("h", dx);
    }

    /**
     * Recorded as relative h; Compose's horizontalLineTo is absolute H.
     */
    public PathBuilder horizontalLineTo(float dx) {
        return add("h", dx);
    }

    public PathBuilder verticalLineTo(float y) {
        return add("V", y);
    }

    public PathBuilder verticalLineToRelative(float dy) {
        return add("v", dy);
    }

    public PathBuilder relativeVerticalLineTo(float dy) {
        return add("v", dy);
    }

    public PathBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        return add("C", x1, y1, x2, y2, x3, y3);
    }

    public PathBuilder curveToRelative(float x1, float y1, float x2, float y2, float x3, float y3) {
        return add("c", x1, y1, x2, y2, x3, y3);
    }

    /**
     * Recorded as a cubic C, not an arc.
     */
    public PathBuilder arcTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        return add("C", x1, y1, x2, y2, x3, y3);
    }

    public PathBuilder reflectiveCurveToRelative(float x2, float y2, float x3, float y3) {
        return add("s", x2, y2, x3, y3);
    }

    /**
     * Recorded as reflective s, not Compose's absolute quadratic Q.
     */
    public PathBuilder quadTo(float x2, float y2, float x3, float y3) {
        return add("s", x2, y2, x3, y3);
    }

    public PathBuilder close() {
        return add("Z");
    }
}
