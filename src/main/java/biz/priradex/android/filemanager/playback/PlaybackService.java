/*
 * Plays a list of file paths one at a time with a single MediaPlayer, driven by start intents and
 * by completion callbacks. onStartCommand reads an optional mode, then either replaces the queue
 * and starts at the given index, or steps forward or back through move. start releases the
 * previous player before making a new one and publishes the current path in nowPlaying.
 * onCompletion picks what follows from the mode: replay, step on, or stop at the queue's end when
 * the mode is OFF.
 */
package biz.priradex.android.filemanager.playback;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.MutableStateValue;
import unnamed.PlaybackMode;

/**
 * Plays a queue of audio and video files with MediaPlayer, one after another as the mode says.
 */
public class PlaybackService extends Service implements MediaPlayer.OnCompletionListener {
    public static final String ACTION_PLAY = "biz.priradex.android.filemanager.action.PLAY";
    public static final String ACTION_NEXT = "biz.priradex.android.filemanager.action.NEXT";
    public static final String ACTION_PREVIOUS = "biz.priradex.android.filemanager.action.PREVIOUS";
    public static final String ACTION_MODE = "biz.priradex.android.filemanager.action.MODE";

    /** The path being played, for the player screen. */
    public static final MutableStateValue nowPlaying = new MutableStateValue(null);

    public final List<String> queue = new ArrayList<>();
    public int index;
    public PlaybackMode mode = PlaybackMode.OFF;
    private MediaPlayer player;

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        // The mode extra is applied before the action, so one intent can both change the mode and
        // play or step; a string that names no PlaybackMode constant makes valueOf throw.
        if (intent != null && intent.hasExtra("mode")) mode = PlaybackMode.valueOf(intent.getStringExtra("mode"));
        if (ACTION_PLAY.equals(action)) {
            queue.clear();
            queue.addAll(intent.getStringArrayListExtra("paths"));
            index = intent.getIntExtra("index", 0);
            start();
        } else if (ACTION_NEXT.equals(action)) {
            move(1);
        } else if (ACTION_PREVIOUS.equals(action)) {
            move(-1);
        }
        return START_NOT_STICKY;
    }

    private void move(int step) {
        if (queue.isEmpty()) return;
        // Shuffle picks any index, possibly the same one again; otherwise adding queue.size()
        // keeps the result from going negative when stepping back: with 3 items at index 0, a step
        // of -1 gives (0 - 1 + 3) % 3 = 2.
        index = mode == PlaybackMode.SHUFFLE ? new Random().nextInt(queue.size()) : (index + step + queue.size()) % queue.size();
        start();
    }

    private void start() {
        release();
        if (queue.isEmpty()) return;
        // nowPlaying is set before preparing, so it names the path even when that file then fails
        // to play.
        nowPlaying.setValue(queue.get(index));
        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        try {
            player.setDataSource(queue.get(index));
            player.prepare();
            player.start();
        } catch (Exception e) {
            // A file that can't be played is skipped over by the next or previous control.
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // REPEAT_ONE replays the same index; OFF steps on only until the last item, while any
        // other mode keeps going, wrapping at the end or picking at random through move.
        if (mode == PlaybackMode.REPEAT_ONE) start();
        else if (mode != PlaybackMode.OFF || index < queue.size() - 1) move(1);
    }

    private void release() {
        if (player != null) player.release();
        player = null;
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }
}
