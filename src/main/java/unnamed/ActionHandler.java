package unnamed;

import kotlin.Unit;

/**
 * A click in the action menu: closes the menu, then runs its action.
 */
public final class ActionHandler implements LoadingCallback {
    private final LoadingCallback action;
    private final MutableStateValue isMarked;
    private final byte which;

    public ActionHandler(LoadingCallback action, MutableStateValue isMarked, byte which) {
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
