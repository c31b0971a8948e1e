// Stand-in for ComposeUiNode.Companion's constructor and setters.
package unnamed;

public final class UiNodeSetters {
    public static final NodeFactory CONSTRUCTOR = () -> new UiNode("layout");
    public static final NodeProperty SET_MEASURE_POLICY = (node, value) -> node.policy = value;
    /**
     * Locals and key hash are dropped, not stored on the node.
     */
    public static final NodeProperty SET_LOCALS = (node, value) -> { };
    public static final NodeProperty SET_KEY_HASH = (node, value) -> { };
    public static final NodeProperty SET_MODIFIER = (node, value) -> node.modifier = (Modifier) value;
    public static final NodeCallback UPDATE_NODE = node -> { };
}
