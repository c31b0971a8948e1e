/*
 * A zero-argument callback that returns Unit on every invoke and ignores the selector byte it was
 * built with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A handler that does nothing.
 */
public final class NoOp implements Function0 {
    private final byte selector;

    public NoOp(byte selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
