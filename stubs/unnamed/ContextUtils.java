// Hands on to kotlin-stdlib's CoroutineContext.plus.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextUtils {
    public static CoroutineContext plus(CoroutineContext a, CoroutineContext b) {
        return a.plus(b);
    }
}
