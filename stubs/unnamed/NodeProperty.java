// Stand-in for a Compose node setter: applies one property to a node.
package unnamed;

public interface NodeProperty {
    void set(UiNode node, Object value);
}
