// Stand-in for Compose's MutableState: a write that changes the value composes again the hosts that
// read it while composing.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public final class MutableStateValue implements StateValue {
    private volatile Object value;
    private final Set<ComposeHostView> readers = Collections.newSetFromMap(new WeakHashMap<>());

    public MutableStateValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        ComposeHostView host = ComposeHostView.composing;
        if (host != null) {
            synchronized (readers) {
                readers.add(host);
            }
        }
        return value;
    }

    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        List<ComposeHostView> hosts;
        synchronized (readers) {
            hosts = new ArrayList<>(readers);
        }
        // Invalidates each whole host that ever read the value, not just the reading scopes as
        // Compose does.
        for (ComposeHostView host : hosts) host.invalidateComposition();
    }
}
