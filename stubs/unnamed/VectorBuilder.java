// Stand-in for Compose's ImageVector.Builder: records the paths it is given.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike Compose's builder, ignores the viewport, tint, blend mode and mirroring arguments.
 */
public final class VectorBuilder {
    private final String name;
    private final float width, height;
    private final List<Object> paths = new ArrayList<>();

    public VectorBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint,
                         int blendMode, boolean autoMirror, int mask) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public static VectorBuilder addPath(VectorBuilder builder, List nodes, Object fill) {
        builder.paths.add(Arrays.asList(nodes, fill));
        return builder;
    }

    public ImageVector build() {
        return new ImageVector(name, width, height, paths);
    }
}
