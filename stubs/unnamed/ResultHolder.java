// Hands on to kotlin-stdlib's ResultKt.throwOnFailure.
package unnamed;

import kotlin.ResultKt;

public final class ResultHolder {
    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
