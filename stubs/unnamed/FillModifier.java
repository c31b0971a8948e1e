// Stand-in for Compose's fillMaxSize modifier.
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Takes no fraction, unlike Compose's fillMaxSize; always fills fully.
 */
public final class FillModifier implements Modifier {
    @Override
    public List<Object> elements() {
        return Collections.singletonList(new Size(Size.FILL, Size.FILL));
    }
}
