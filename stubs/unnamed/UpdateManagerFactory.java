// Stand-in for Play's AppUpdateManagerFactory: makes the update manager.
package unnamed;

import android.content.Context;

/** Makes the in-app update manager. */
public final class UpdateManagerFactory {

    private UpdateManagerFactory() {
    }

    public static UpdateManager create(final Context context) {
        return new UpdateManager();
    }
}
