// Stand-in for a Compose node callback.
package unnamed;

public interface NodeCallback {
    void update(UiNode node);
}
