// Stand-in for kotlinx Job helpers: hands on to kotlinx.coroutines.JobKt and Job.invokeOnCompletion.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class CancellationCheck {

    private CancellationCheck() {
    }

    public static Job getJob(final CoroutineContext context) {
        return JobKt.getJob(context);
    }

    public static void cancel(final CoroutineContext context, final CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    public static DisposableHandle invokeOnCompletion(final Job job, final boolean onCancelling, final BlockingCoroutine handler) {
        return job.invokeOnCompletion(onCancelling, true, handler);
    }
}
