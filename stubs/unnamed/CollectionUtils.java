// Hands on to kotlin-stdlib's CollectionsKt.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static int sizeOrDefault(Iterable iterable, int size) {
        return CollectionsKt.collectionSizeOrDefault(iterable, size);
    }
}
