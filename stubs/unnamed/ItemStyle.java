// Stand-in for Compose's RowScope.weight modifier: a share of the row's width.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ItemStyle implements Modifier {
    public final float weight;

    public ItemStyle(float weight, boolean fill) {
        this.weight = weight;
    }

    @Override
    public List<Object> elements() {
        return Collections.singletonList(this);
    }
}
