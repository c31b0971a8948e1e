/*
 * Hands the message to a CoroutineWorker launched in the app-wide scope on the main dispatcher, so
 * the caller never waits for the toast.
 */
package unnamed;

import biz.priradex.android.filemanager.FileManagerApp;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Shows a short toast from any thread, on the main thread.
 */
public final class ErrorToaster {
    public static void show(String message) {
        FileManagerApp app = FileManagerApp.instance;
        CoroutineWorker worker = new CoroutineWorker(new ToastRequest(app), message, null, (byte) 14);
        BuildersKt.launch(app.getContainer().appScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, worker);
    }
}
