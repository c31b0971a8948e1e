// Stand-in for Compose's Image of a bitmap: a square picture, or a plain shape of one colour without one.
package unnamed;

import android.graphics.Bitmap;

public final class Images {
    public static void show(Bitmap bitmap, long color, float size, String contentDescription, Composer composer) {
        UiNode node = composer.startLeaf("icon");
        node.modifier = EmptyModifier.INSTANCE.then(new Modifier.Size(size, size));
        node.props.put("bitmap", bitmap);
        node.props.put("color", color);
        node.props.put("description", contentDescription);
        composer.endGroup(true);
    }
}
