package unnamed;

import android.content.Context;

import java.util.List;

/** The player: its playlist, its session and a session still connecting. */
public final class PlaybackController {

    public List playlist;

    public Context context;

    public PlaybackSession session;

    public EventDispatcher pendingSession;
}
