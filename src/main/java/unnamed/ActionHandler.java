package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click in the action menu: closes the menu, then runs its action.
 */
public final class ActionHandler implements Function0 {
    private final Function0 action;
    private final MutableStateValue isMarked;
    private final byte which;

    public ActionHandler(Function0 action, MutableStateValue isMarked, byte which) {
        this.action = action;
        this.isMarked = isMarked;
        this.which = which;
    }

    @Override
    public Object invoke() {
        isMarked.setValue(Boolean.FALSE);
        action.invoke();
        return Unit.INSTANCE;
    }
}
