// Stand-in for Media3's MediaController: hands the queue and the controls to the app's own PlaybackService.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import biz.priradex.android.filemanager.playback.PlaybackService;

public final class PlaybackSession {
    private final Context context;

    /**
     * Only the context is kept; the token, hints, listener, looper and loaders are ignored, unlike
     * Media3, which connects through them.
     */
    public PlaybackSession(final Context context, final SessionConnection token, final Bundle connectionHints, final Callback listener,
                           final Looper applicationLooper, final EventDispatcher holder, final SessionHolder bitmapLoader) {
        this.context = context;
    }

    private void send(Intent intent) {
        context.startService(intent.setClass(context, PlaybackService.class));
    }

    /** Plays the files from the given one on, in the given mode. */
    public void setQueue(List<File> items, int startIndex, PlaybackMode mode) {
        ArrayList<String> paths = new ArrayList<>();
        for (File item : items) paths.add(item.getPath());
        send(new Intent(PlaybackService.ACTION_PLAY).putStringArrayListExtra("paths", paths).putExtra("index", startIndex)
                .putExtra("mode", mode.name()));
    }

    public void setMode(PlaybackMode mode) {
        send(new Intent(PlaybackService.ACTION_MODE).putExtra("mode", mode.name()));
    }

    public void next() {
        send(new Intent(PlaybackService.ACTION_NEXT));
    }

    public void previous() {
        send(new Intent(PlaybackService.ACTION_PREVIOUS));
    }
}
