// Stand-in for Media3's DataSourceBitmapLoader.
package unnamed;

import android.content.Context;

public final class ContextProvider {

    public ContextProvider(final Context context) {
    }
}
