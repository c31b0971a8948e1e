// Stand-in for Compose's ImageVector: records its name, size and paths; icons show as plain placeholder shapes.
package unnamed;

import java.util.List;

public final class ImageVector {
    public final String name;
    public final float width, height;
    public final List<Object> paths;

    ImageVector(String name, float width, float height, List<Object> paths) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.paths = paths;
    }
}
