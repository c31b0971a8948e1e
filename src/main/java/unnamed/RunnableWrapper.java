package unnamed;

import kotlin.jvm.functions.Function0;

/** Runs a Kotlin function as a Runnable. */
public final class RunnableWrapper implements Runnable {

    private final Function0 function;

    public RunnableWrapper(final Function0 function, final byte stage) {
        this.function = function;
    }

    @Override
    public void run() {
        function.invoke();
    }
}
