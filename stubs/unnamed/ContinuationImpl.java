// Hands on to kotlin-stdlib: the base of a suspend lambda (kotlin.coroutines.jvm.internal.SuspendLambda).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class ContinuationImpl extends SuspendLambda {
    public ContinuationImpl(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
