// Hands on to kotlin-stdlib's CollectionsKt.
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
