package biz.priradex.android.filemanager.playback;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The playback service the player connects to. */
public class PlaybackService extends Service {

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }
}
