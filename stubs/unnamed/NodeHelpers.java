// Stand-in for Compose's outlined key-hash setter.
package unnamed;

public final class NodeHelpers {
    public static void setKeyHash(int hash, Composer composer, NodeProperty property, Composer composer2, NodeCallback callback) {
        Updater.set(property, composer, hash);
        Updater.update(callback, composer2);
    }
}
