/*
 * A no-argument Kotlin function holding a state value; invoking it returns Unit, and the stage
 * byte is not stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Updates a state on the main thread. */
public final class StateUpdater implements Function0<Unit> {

    private final StateValue state;

    public StateUpdater(final StateValue state, final byte stage) {
        this.state = state;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
