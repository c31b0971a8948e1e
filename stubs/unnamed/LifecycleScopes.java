// Stand-in for androidx lifecycleScope: one main-thread scope per activity, cancelled when it is destroyed.
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** Gives each activity one cached coroutine scope tied to its lifecycle. */
public final class LifecycleScopes {

    private static final Map<BaseActivity, CoroutineScope> SCOPES = new WeakHashMap<>();

    private LifecycleScopes() {
    }

    public static synchronized CoroutineScope of(final BaseActivity activity) {
        CoroutineScope scope = SCOPES.get(activity);
        if (scope != null) return scope;
        final Job job = SupervisorKt.SupervisorJob(null);
        scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
        SCOPES.put(activity, scope);
        // Stage 10 adds the observer while the activity is not yet destroyed. Its own cancel there
        // only ends its child coroutine (the job is a SupervisorJob), so a destroyed activity's
        // scope is cancelled here.
        if (activity.lifecycle.state == LifecycleState.DESTROYED) job.cancel(null);
        final LifecycleObserverWrapper wrapper = new LifecycleObserverWrapper(activity.lifecycle, job);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineWorker(wrapper, null, (byte) 10));
        return scope;
    }
}
