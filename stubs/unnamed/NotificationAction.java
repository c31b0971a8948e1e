// Stand-in for androidx.core's NotificationCompat.Action: an action's icon, title and intent.
package unnamed;

import android.app.PendingIntent;

public final class NotificationAction {
    public final Object icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public NotificationAction(Object icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
