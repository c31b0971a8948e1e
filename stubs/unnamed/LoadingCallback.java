// Hands on to kotlin Function0 (kotlin.jvm.functions.Function0): a no-argument callback.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface LoadingCallback extends Function0<Object> {

    default void onLoaded() {
        invoke();
    }
}
