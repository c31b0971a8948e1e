package unnamed;

import kotlin.Unit;

/**
 * A handler that does nothing.
 */
public final class NoOp implements LoadingCallback {
    private final byte selector;

    public NoOp(byte selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
