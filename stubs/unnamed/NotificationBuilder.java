// Stand-in for androidx.core's NotificationCompat.Builder, built on android.app.Notification.Builder.
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Icon;

import java.util.ArrayList;

public final class NotificationBuilder {
    private static final int MAX_TEXT_LENGTH = 5120;

    private final Context context;
    private final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence trimText(CharSequence text) {
        if (text == null || text.length() <= MAX_TEXT_LENGTH) return text;
        return text.subSequence(0, MAX_TEXT_LENGTH);
    }

    public void setFlag(int mask, boolean value) {
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    public Notification build() {
        // Of notification, only the icon and the ongoing and alert-once flags reach the built
        // notification.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setProgress(progressMax, progress, progressIndeterminate);
        for (NotificationAction action : actions) {
            // Each action loses its icon here, unlike NotificationCompat.
            builder.addAction(new Notification.Action.Builder((Icon) null, action.title, action.intent).build());
        }
        return builder.build();
    }
}
