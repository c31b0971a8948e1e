// Hands on to kotlin-stdlib's Intrinsics; checkNotEmpty stands for AppAuth's Preconditions.checkNotEmpty.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static String checkNotEmpty(String value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        if (value.isEmpty()) throw new IllegalArgumentException(String.valueOf(message));
        return value;
    }
}
