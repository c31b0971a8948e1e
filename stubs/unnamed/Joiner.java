// Stand-in for AppAuth's AsciiStringListUtil: joins scope items with single spaces.
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Joiner {

    private Joiner() {
    }

    public static String join(final List<String> items) {
        if (items == null) {
            return null;
        }
        final Set<String> distinct = new LinkedHashSet<>();
        for (final String item : items) {
            if (item == null || item.isEmpty()) {
                throw new IllegalArgumentException("individual items cannot be null or empty");
            }
            distinct.add(item);
        }
        return distinct.isEmpty() ? null : String.join(" ", distinct);
    }
}
