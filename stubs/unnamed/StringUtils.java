// Hands on to kotlin-stdlib's StringsKt.isBlank.
package unnamed;

import kotlin.text.StringsKt;

public final class StringUtils {
    public static boolean isBlank(String s) {
        return StringsKt.isBlank(s);
    }
}
