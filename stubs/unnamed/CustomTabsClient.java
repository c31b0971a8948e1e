// Stand-in for androidx.browser's CustomTabsClient: the bound service and its component.
package unnamed;

import android.content.ComponentName;

public final class CustomTabsClient {

    public CustomTabsService service;

    public ComponentName componentName;
}
