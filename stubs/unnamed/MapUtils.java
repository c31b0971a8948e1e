// Stand-in for AppAuth's AdditionalParamsProcessor: checks extra request parameters.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapUtils {

    private MapUtils() {
    }

    public static Map<String, String> checkAdditionalParams(final Map<String, String> params, final Set<String> builtInParams) {
        // Null params throw here, unlike AppAuth, which returns an empty map.
        for (final String key : params.keySet()) {
            if (builtInParams.contains(key)) {
                throw new IllegalArgumentException("Parameter " + key + " is directly supported via the authorization request builder, use the builder method instead");
            }
        }
        return Collections.unmodifiableMap(new LinkedHashMap<>(params));
    }
}
