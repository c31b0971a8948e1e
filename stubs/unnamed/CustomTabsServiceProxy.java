// Stand-in for androidx.browser's ICustomTabsService.Stub.Proxy: no browser service here, so no session.
package unnamed;

import android.os.RemoteException;

public final class CustomTabsServiceProxy implements CustomTabsService {

    public boolean newSession(final CustomTabsCallbackStub callback) throws RemoteException {
        return false;
    }
}
