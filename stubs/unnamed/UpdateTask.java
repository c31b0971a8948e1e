// Stand-in for Play services' Task<AppUpdateInfo>: an already-completed task.
package unnamed;

import java.util.concurrent.Executor;

/** A task that has already succeeded with its result. */
public final class UpdateTask {

    public final Object result;

    public UpdateTask(final Object result) {
        this.result = result;
    }

    public UpdateTask addOnSuccessListener(final Executor executor, final CallbackAdapter listener) {
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }
}
