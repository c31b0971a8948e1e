// Stand-in for androidx.browser's ICustomTabsCallback.Stub: the binder handed to the browser.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class CustomTabsCallbackStub extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
