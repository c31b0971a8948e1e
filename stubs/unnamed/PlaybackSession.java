// Stand-in for Media3's MediaController: the connection to the playback service.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

public final class PlaybackSession {

    public PlaybackSession(final Context context, final SessionConnection token, final Bundle connectionHints, final Callback listener,
                           final Looper applicationLooper, final EventDispatcher holder, final SessionHolder bitmapLoader) {
    }
}
