// Stand-in for Compose's LazyListScope: collects the items of a lazy list.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class LazyScope {
    final List<Object[]> items = new ArrayList<>();

    public void item(Object key, Function2 content) {
        items.add(new Object[] {key, content});
    }
}
