package unnamed;

import kotlin.jvm.functions.Function1;

/** Hands a task's success result to a Kotlin function. */
public final class CallbackAdapter {

    public final Object fn;

    public final byte selector;

    public CallbackAdapter(final Object fn, final byte selector) {
        this.fn = fn;
        this.selector = selector;
    }

    @SuppressWarnings("unchecked")
    public void onSuccess(final Object result) {
        ((Function1<Object, Object>) fn).invoke(result);
    }
}
