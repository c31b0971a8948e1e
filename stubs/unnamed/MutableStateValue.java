// Stand-in for Compose's MutableState: a write that changes the value composes the hosts again.
package unnamed;

import java.util.Objects;

public final class MutableStateValue implements StateValue {
    private volatile Object value;

    public MutableStateValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        ComposeHostView.invalidateAll();
    }
}
