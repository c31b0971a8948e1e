// Stand-in for Jetpack Compose's Composer: runs composables and keeps a tree of groups, with the
// values they remember and the UI nodes they emit, matched by call order and key. Every pass
// composes everything (shouldExecute is always true, changed always reports a change).
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

public final class Composer {
    private static final int NODE_KEY = 125;

    public long compoundKeyHash;
    public boolean inserting;
    public final Context context;
    /** Runs the effects of this composition; cancelled when the host leaves the window. */
    public final CoroutineScope effectScope;
    private final Group root = new Group(0, 0L);
    private Group group = root;
    private final UiNode rootNode;
    private UiNode node;

    Composer(Context context, CoroutineScope effectScope, UiNode rootNode) {
        this.context = context;
        this.effectScope = effectScope;
        this.rootNode = rootNode;
    }

    /** One composition pass of content into the root node. */
    void compose(ComposableBlock content) {
        group = root;
        node = rootNode;
        root.child = 0;
        root.slot = 0;
        rootNode.children.clear();
        content.invoke(this, 0);
        root.trim();
    }

    void dispose() {
        root.dispose();
    }

    public boolean shouldExecute(int changed, boolean execute) {
        return true;
    }

    public void skipToGroupEnd() {
    }

    public boolean changed(Object value) {
        return true;
    }

    public boolean changedInstance(Object value) {
        return true;
    }

    public void startReplaceGroup(int key) {
        Group parent = group;
        Group g = parent.child < parent.children.size() ? parent.children.get(parent.child) : null;
        if (g == null || g.key != key) {
            Group fresh = new Group(key, parent.hash * 31 + key);
            if (g == null) {
                parent.children.add(fresh);
            } else {
                g.dispose();
                parent.children.set(parent.child, fresh);
            }
            g = fresh;
        }
        parent.child++;
        g.parent = parent;
        g.slot = 0;
        g.child = 0;
        group = g;
        compoundKeyHash = g.hash;
    }

    public void endGroup(boolean closesNode) {
        Group g = group;
        g.trim();
        group = g.parent;
        compoundKeyHash = group.hash;
        if (closesNode) node = node.parent;
    }

    public void startReusableNode() {
        startReplaceGroup(NODE_KEY);
        inserting = group.node == null;
    }

    public void createNode(NodeFactory factory) {
        group.node = factory.create();
        useNode();
    }

    public void useNode() {
        UiNode child = group.node;
        child.parent = node;
        child.children.clear();
        node.children.add(child);
        node = child;
    }

    /** The node being composed, for Updater. */
    UiNode currentNode() {
        return node;
    }

    /** Starts a leaf node of one kind; the caller fills it and closes it with endGroup(true). */
    public UiNode startLeaf(String kind) {
        // Keyed by kind, so a leaf never takes over the node of a layout or of another kind of leaf.
        startReplaceGroup(kind.hashCode());
        inserting = group.node == null;
        if (inserting) group.node = new UiNode(kind);
        useNode();
        return node;
    }

    public Object rememberedValue() {
        if (group.slot < group.slots.size()) return group.slots.get(group.slot++);
        group.slots.add(Markers.EMPTY);
        group.slot++;
        return Markers.EMPTY;
    }

    public void updateRememberedValue(Object value) {
        group.slots.set(group.slot - 1, value);
    }

    /** Runs when the current group leaves the composition. */
    public void onDispose(Runnable action) {
        group.disposers.add(action);
    }

    public CompositionLocalMap currentCompositionLocalMap() {
        return CompositionLocalMap.EMPTY;
    }

    public Object consume(CompositionLocalKey key) {
        return key.defaultValue;
    }

    public Object get(CompositionLocalKey key) {
        return consume(key);
    }

    private static final class Group {
        final int key;
        final long hash;
        Group parent;
        final ArrayList<Object> slots = new ArrayList<>();
        int slot;
        final ArrayList<Group> children = new ArrayList<>();
        int child;
        UiNode node;
        final ArrayList<Runnable> disposers = new ArrayList<>();

        Group(int key, long hash) {
            this.key = key;
            this.hash = hash;
        }

        /** Drops the children and slots this pass did not reach. */
        void trim() {
            while (children.size() > child) children.remove(children.size() - 1).dispose();
            while (slots.size() > slot) slots.remove(slots.size() - 1);
        }

        void dispose() {
            for (Group g : children) g.dispose();
            for (Runnable r : disposers) r.run();
            children.clear();
            disposers.clear();
        }
    }
}
