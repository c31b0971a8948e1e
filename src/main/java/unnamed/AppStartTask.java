/*
 * Runs as a two-argument suspend lambda, the shape Kotlin coroutine builders take, and on its
 * first run hands the work to a CoroutineWorker stage that receives the activity. create makes a
 * fresh copy holding the coroutine scope as receiver, and invoke runs that copy from the start.
 */
package unnamed;

import biz.priradex.android.filemanager.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Start-up work of the main activity: asks for the notification permission once. */
public final class AppStartTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppContainer container;

    public final MainActivity activity;

    public final byte selector;

    public Object receiver;

    private int label;

    public AppStartTask(final AppContainer container, final MainActivity activity, final Continuation continuation, final byte selector) {
        super(2, continuation);
        this.container = container;
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public final Continuation create(final Object receiver, final Continuation continuation) {
        final AppStartTask task = new AppStartTask(container, activity, continuation, selector);
        task.receiver = receiver;
        return task;
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((AppStartTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        // label records progress: 0 on the first call, then 1, so that resuming after a suspension
        // skips the worker and finishes with Unit.
        if (label == 0) {
            label = 1;
            // Stage 16 gets the activity as its Context and as the PermissionRequester.
            final Object outcome = new CoroutineWorker(activity, activity, null, (byte) 16).invoke(receiver, this);
            // When the worker suspends, its marker is returned so the caller waits; the task is
            // later resumed through invokeSuspend.
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return outcome;
        }
        return Unit.INSTANCE;
    }
}
