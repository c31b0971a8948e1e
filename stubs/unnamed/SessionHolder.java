// Stand-in for androidx.browser's CustomTabsSession and Media3's CacheBitmapLoader (one name, two shapes).
package unnamed;

import android.content.ComponentName;

public final class SessionHolder {

    public final Object componentName;

    public final Object callback;

    public SessionHolder(final CustomTabsService service, final CustomTabsCallbackStub callback, final ComponentName componentName) {
        this.componentName = componentName;
        this.callback = callback;
    }

    /**
     * Drops the loader; Media3's CacheBitmapLoader wraps and delegates to it.
     */
    public SessionHolder(final ContextProvider loader, final byte stage) {
        this.componentName = null;
        this.callback = null;
    }
}
