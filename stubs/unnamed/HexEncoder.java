// Hands on to kotlin-stdlib's ArraysKt.joinToString with the default mask (bits 2-5: prefix, postfix, limit, truncated).
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class HexEncoder {
    public static String encode(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }
}
