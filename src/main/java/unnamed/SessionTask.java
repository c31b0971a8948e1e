package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The body of one search job of a SessionViewModel. */
public final class SessionTask extends SuspendLambda implements Function2<Object, Object, Object> {

    private final SessionViewModel viewModel;

    private final String query;

    private final Provider provider;

    private final byte stage;

    public SessionTask(final SessionViewModel viewModel, final String query, final Provider provider, final Continuation continuation, final byte stage) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.query = query;
        this.provider = provider;
        this.stage = stage;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new SessionTask(viewModel, query, provider, continuation, stage);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SessionTask) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
