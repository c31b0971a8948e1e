// Hands on to kotlin-stdlib's empty list.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Status {
    public static final List EMPTY = CollectionsKt.emptyList();
}
