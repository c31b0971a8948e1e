package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * A value that starts as a placeholder and is produced off the main thread, again when its key changes.
 */
public final class CalculatingLoader {
    /** The producer is called with the state to set and runs on the IO dispatcher until its group leaves. */
    public static StateValue load(String initial, String key, ComposeLambda producer, Composer composer, int changed) {
        Object state = composer.rememberedValue();
        if (state == Markers.EMPTY) {
            state = new MutableStateValue(initial);
            composer.updateRememberedValue(state);
        }
        boolean keyChanged = !key.equals(composer.rememberedValue());
        if (keyChanged) composer.updateRememberedValue(key);
        Object jobs = composer.rememberedValue();
        if (jobs == Markers.EMPTY) {
            Job[] holder = new Job[1];
            jobs = holder;
            composer.updateRememberedValue(holder);
            composer.onDispose(() -> {
                if (holder[0] != null) holder[0].cancel(null);
            });
        }
        if (keyChanged) {
            Job[] holder = (Job[]) jobs;
            if (holder[0] != null) holder[0].cancel(null);
            MutableStateValue target = (MutableStateValue) state;
            target.setValue(initial);
            Function2 block = (scope, continuation) -> producer.invoke(target, continuation);
            holder[0] = TaskLauncher.launch(composer.effectScope, Dispatchers.getIO(), null, block, 2);
        }
        return (StateValue) state;
    }
}
