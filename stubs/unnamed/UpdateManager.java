// Stand-in for Play's AppUpdateManager: no store here, so it always answers that no update is available.
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** In-app update manager; listeners are kept but never called, as no update ever downloads. */
public class UpdateManager {

    public final List<InstallStateListener> listeners = new ArrayList<>();

    public void registerListener(final InstallStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(final InstallStateListener listener) {
        listeners.remove(listener);
    }

    public UpdateTask getUpdateInfo() {
        return new UpdateTask(new UpdateInfo());
    }

    /** Starts the update flow; there is none here, so nothing starts. */
    public boolean startUpdateFlow(final UpdateInfo info, final Activity activity) {
        return false;
    }

    public void completeUpdate() {
    }
}
