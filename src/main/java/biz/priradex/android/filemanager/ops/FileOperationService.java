/*
 * Runs as a foreground service that shows a progress notification on the "file_ops" channel for
 * file operations managed by the app container's `OperationHandler`. `onCreate` creates the
 * channel, goes to the foreground with an indeterminate "preparing" notification, and launches one
 * observer coroutine that is given the handler and this service. The notification's Cancel action
 * starts this service again with the CANCEL_OP action, which cancels the handler's current job.
 * `onDestroy` cancels the coroutine scope and removes the foreground notification.
 */
package biz.priradex.android.filemanager.ops;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import biz.priradex.android.filemanager.FileManagerApp;
import biz.priradex.android.filemanager.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import unnamed.ForegroundHelper;
import unnamed.NotificationAction;
import unnamed.NotificationBuilder;
import unnamed.OperationHandler;
import unnamed.OperationObserverTask;
import unnamed.OperationKind;
import unnamed.OperationKindSwitchMap;
import unnamed.ProgressNotificationData;

public final class FileOperationService extends Service {
    /**
     * A `SupervisorJob` on the IO dispatcher, so a failing child does not cancel the scope;
     * `onDestroy` cancels it as a whole.
     */
    public final CoroutineScope scope;
    /**
     * Never reset to null in the code shown here, so `startObserving` launches the observer at
     * most once per service instance.
     */
    public Job opJob;

    public FileOperationService() {
        CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
        this.scope = CoroutineScopeKt.CoroutineScope(supervisor.plus(Dispatchers.getIO()));
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel("file_ops", getString(R.string.notif_channel_ops), NotificationManager.IMPORTANCE_LOW));
        // The service goes to the foreground right away with the null-data notification, so the
        // "preparing" title is shown until progress arrives.
        startInForeground(buildNotification(null));
        startObserving();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A cancel request cancels the current operation job, if there is one, and returns without
        // re-posting the notification or starting observation. It throws if the application
        // instance is unset.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "biz.priradex.android.filemanager.action.CANCEL_OP")) {
            FileManagerApp fileManagerApp = FileManagerApp.instance;
            if (fileManagerApp != null) {
                Job currentJob = fileManagerApp.getContainer().getOperationHandler().currentJob;
                if (currentJob != null) {
                    currentJob.cancel(null);
                }
                // The system does not recreate the service after killing it.
                return START_NOT_STICKY;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // Every other start, including a null intent, re-asserts the foreground state; the
        // `startObserving` call does nothing once `opJob` is set.
        startInForeground(buildNotification(null));
        startObserving();
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        // The observer coroutine is cancelled before the notification is removed.
        CoroutineScopeKt.cancel(this.scope, null);
        // Notification id 10 is the one passed to startForeground.
        stopForeground(STOP_FOREGROUND_REMOVE);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(10);
        super.onDestroy();
    }

    public final void startObserving() {
        // `opJob` acts as a launch-once guard across repeated `onStartCommand` calls.
        if (this.opJob != null) return;
        FileManagerApp fileManagerApp = FileManagerApp.instance;
        if (fileManagerApp != null) {
            OperationHandler handler = fileManagerApp.getContainer().getOperationHandler();
            OperationObserverTask task = new OperationObserverTask(handler, this, null, (byte) 16);
            this.opJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }

    /**
     * SDK 29 and above start through `ForegroundHelper`, while older versions use the plain call
     * with id 10.
     */
    public final void startInForeground(Notification notification) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundHelper.startForeground(this, notification);
            } else {
                startForeground(10, notification);
            }
        } catch (Throwable th) {
            // Stop when the system refuses a foreground start; otherwise retry once.
            if (StringsKt.endsWith(th.getClass().getName(), "ForegroundServiceStartNotAllowedException", false)) {
                stopSelf();
            } else {
                try {
                    startForeground(10, notification);
                } catch (Throwable th2) {
                    stopSelf();
                }
            }
        }
    }

    /**
     * With null data, the operation is null and maps to -1, which gives the "preparing" title and
     * an indeterminate bar. Otherwise the ordinal is looked up in the switch map; mapped cases 3
     * and 8 both use the deleting text, and any other value throws `NoWhenBranchMatchedException`.
     */
    public final Notification buildNotification(ProgressNotificationData progressNotificationData) {
        OperationKind operation;
        String str;
        if (progressNotificationData != null) {
            operation = progressNotificationData.type;
        } else {
            operation = null;
        }
        switch (operation == null ? -1 : OperationKindSwitchMap.$SwitchMap$unnamed$OperationKind[operation.ordinal()]) {
            case -1:
                str = getString(R.string.op_preparing);
                break;
            case 1:
                str = getString(R.string.op_copying);
                break;
            case 2:
                str = getString(R.string.op_moving);
                break;
            case 3:
                str = getString(R.string.op_deleting);
                break;
            case 4:
                str = getString(R.string.op_compressing);
                break;
            case 5:
                str = getString(R.string.op_extracting);
                break;
            case 6:
                str = getString(R.string.op_backing_up);
                break;
            case 7:
                str = getString(R.string.op_restoring);
                break;
            case 8:
                str = getString(R.string.op_deleting);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Request code 1 keeps the intent reused across rebuilds.
        PendingIntent service = PendingIntent.getService(this, 1, new Intent(this, FileOperationService.class).setAction("biz.priradex.android.filemanager.action.CANCEL_OP"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationBuilder builder = new NotificationBuilder(this, "file_ops");
        builder.notification.icon = R.drawable.ic_tile_folder;
        builder.contentTitle = NotificationBuilder.trimText(str);
        // Later progress updates on the same notification do not alert the user again, and the
        // ongoing flag keeps the notification from being swiped away.
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.actions.add(new NotificationAction(null, getString(R.string.cancel), service));
        if (progressNotificationData != null) {
            builder.contentText = NotificationBuilder.trimText(progressNotificationData.detail);
            // Indeterminate data sets the maximum and progress to zero, the same as the null-data
            // branch.
            if (progressNotificationData.indeterminate) {
                builder.progressMax = 0;
                builder.progress = 0;
                builder.progressIndeterminate = true;
            } else {
                // The progress fraction is scaled onto 0–1000 and truncated; for example 0.4256 ×
                // 1000 = 425.6, which becomes 425.
                int progress = (int) (progressNotificationData.progress() * 1000.0f);
                builder.progressMax = 1000;
                builder.progress = progress;
                builder.progressIndeterminate = false;
            }
        } else {
            builder.progressMax = 0;
            builder.progress = 0;
            builder.progressIndeterminate = true;
        }
        return builder.build();
    }
}
