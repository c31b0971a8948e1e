// Stand-in for Compose's LaunchedEffect: runs a block in the composition's scope, again (the old run
// cancelled) when its key changes, and cancels it when its group leaves the composition.
package unnamed;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Effects {
    public static void launched(Composer composer, Object key, CoroutineContext context, Function2 block) {
        Object last = composer.rememberedValue();
        boolean keyChanged = last == Markers.EMPTY || !Objects.equals(last, key);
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
            holder[0] = BuildersKt.launch(composer.effectScope, context, CoroutineStart.DEFAULT, block);
        }
    }
}
