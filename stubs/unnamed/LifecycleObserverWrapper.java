// Stand-in for androidx lifecycle's LifecycleCoroutineScopeImpl: an observer tied to a registry.
package unnamed;

import kotlinx.coroutines.Job;

public final class LifecycleObserverWrapper {

    public LifecycleRegistry registry;

    /** The job of the scope this observer ends; may be null. */
    public Job job;

    public LifecycleObserverWrapper() {
    }

    public LifecycleObserverWrapper(final LifecycleRegistry registry, final Job job) {
        this.registry = registry;
        this.job = job;
    }

    /** On DESTROYED the observer leaves the registry and cancels the scope's job. */
    public void onStateChanged(final LifecycleState newState) {
        if (newState.compareTo(LifecycleState.DESTROYED) <= 0) {
            if (registry != null) registry.removeObserver(this);
            if (job != null) job.cancel(null);
        }
    }
}
