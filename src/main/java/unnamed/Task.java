/*
 * A two-argument suspend lambda that, when run, cancels the previous job if there is one and
 * finishes with Unit.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/** The body of a newest-wins job: cancels the job it replaces. */
public final class Task extends SuspendLambda implements Function2<Object, Object, Object> {

    private final Job prev;

    private final BrowserSessionHolder holder;

    private final byte stage;

    public Task(final Job prev, final BrowserSessionHolder holder, final Continuation continuation, final byte stage) {
        super(2, continuation);
        this.prev = prev;
        this.holder = holder;
        this.stage = stage;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // Each start gets a fresh copy bound to the new continuation, keeping the same job, holder
        // and stage.
        return new Task(prev, holder, continuation, stage);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((Task) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // A failed result passed in is rethrown before anything is cancelled.
        ResultKt.throwOnFailure(result);
        if (prev != null) {
            // A null cause gives the job the default cancellation exception.
            prev.cancel((CancellationException) null);
        }
        return Unit.INSTANCE;
    }
}
