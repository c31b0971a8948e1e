package unnamed;

import android.content.Context;

import java.io.File;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** The player: its playlist, its session and a session still connecting. */
public final class PlaybackController {

    public List playlist;

    public Context context;

    public PlaybackSession session;

    public EventDispatcher pendingSession;
    /** The mode the next queue plays in. */
    public PlaybackMode mode = PlaybackMode.OFF;
    private final CoroutineScope scope;

    public PlaybackController(final Context context, final CoroutineScope scope) {
        this.context = context;
        this.scope = scope;
    }

    /** Plays the file with its folder as the playlist, through CoroutineWorker stage 0 on the main thread. */
    public void play(final File file) {
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CoroutineWorker(this, file, null, (byte) 0));
    }
}
