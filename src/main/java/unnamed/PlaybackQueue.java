package unnamed;

import java.util.List;

/** A playlist and its start index, to be handed to a session. */
public final class PlaybackQueue {

    private final List items;

    private final int startIndex;

    private final PlaybackController controller;

    public PlaybackQueue(final List items, final int startIndex, final PlaybackController controller, final byte stage) {
        this.items = items;
        this.startIndex = startIndex;
        this.controller = controller;
    }

    public void applyTo(final PlaybackSession session) {
        session.setQueue(items, startIndex, controller.mode);
    }
}
