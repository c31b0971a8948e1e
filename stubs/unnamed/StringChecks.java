// Hands on to kotlin-stdlib's StringsKt.endsWith.
package unnamed;

import kotlin.text.StringsKt;

public final class StringChecks {
    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }
}
