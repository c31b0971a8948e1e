// Stand-in for DataStore's MutablePreferences: settings written inside an edit.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ContentTypeInfoSink {

    final Map<Key, Object> values = new HashMap<>();

    public void set(final Key key, final Object value) {
        values.put(key, value);
    }
}
