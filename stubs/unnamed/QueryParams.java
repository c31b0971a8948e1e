// Stand-in for AppAuth's UriUtil: appends a query parameter when its value is present.
package unnamed;

import android.net.Uri;

public final class QueryParams {

    private QueryParams() {
    }

    public static void appendIfNotNull(final Uri.Builder builder, final String name, final Object value) {
        if (value != null) {
            builder.appendQueryParameter(name, value.toString());
        }
    }
}
