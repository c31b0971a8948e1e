// Stand-in for Compose UI's layout node: what a composable emitted, turned into a View by ComposeHostView.
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class UiNode {
    /** "layout" for Box/Column/Row, else the leaf kind: text, icon, image, field, list, progress, spacer, selection. */
    public final String kind;
    public final ArrayList<UiNode> children = new ArrayList<>();
    public final HashMap<String, Object> props = new HashMap<>();
    public Object policy;
    public Modifier modifier = EmptyModifier.INSTANCE;
    UiNode parent;
    View view;

    public UiNode(String kind) {
        this.kind = kind;
    }
}
