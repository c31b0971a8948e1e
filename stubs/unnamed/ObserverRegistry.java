// Hands on to kotlin Function1 (kotlin.jvm.functions.Function1): a one-argument callback.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ObserverRegistry extends Function1<Object, Object> {

    default void register(final Object x) {
        invoke(x);
    }
}
