// Stand-in for the empty Compose Modifier.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyModifier implements Modifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public List<Object> elements() {
        return Collections.emptyList();
    }
}
