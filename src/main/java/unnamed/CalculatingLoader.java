package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

/**
 * A value that starts as a placeholder and is produced off the main thread, again when its key changes.
 */
public final class CalculatingLoader {
    /** The producer is called with the state to set and runs on the IO dispatcher until its group leaves. */
    public static StateValue load(String initial, String key, Function2 producer, Composer composer, int changed) {
        Object state = composer.rememberedValue();
        if (state == Markers.EMPTY) {
            state = new MutableStateValue(initial);
            composer.updateRememberedValue(state);
        }
        MutableStateValue target = (MutableStateValue) state;
        Function2 block = (scope, continuation) -> {
            target.setValue(initial);
            return producer.invoke(target, continuation);
        };
        Effects.launched(composer, key, Dispatchers.getIO(), block);
        return (StateValue) state;
    }
}
