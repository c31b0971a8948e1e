// Stand-in for Compose's Updater: applies a property to the node being composed.
package unnamed;

public final class Updater {
    public static void set(NodeProperty property, Composer composer, Object value) {
        property.set(composer.currentNode(), value);
    }

    public static void update(NodeCallback callback, Composer composer) {
        callback.update(composer.currentNode());
    }
}
