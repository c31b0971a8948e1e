// Stand-in for androidx.core's ServiceCompat.startForeground on API 29 and up.
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

public final class ForegroundHelper {
    public static void startForeground(Service service, Notification notification) {
        service.startForeground(10, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
