package unnamed;

/** Runs once a session connects: stores it in the controller and applies the queue. */
public final class ConnectRunnable implements Runnable {

    private final EventDispatcher dispatcher;

    private final PlaybackController controller;

    private final PlaybackQueue queue;

    public ConnectRunnable(final EventDispatcher dispatcher, final PlaybackController controller, final PlaybackQueue queue, final byte stage) {
        this.dispatcher = dispatcher;
        this.controller = controller;
        this.queue = queue;
    }

    @Override
    public void run() {
        controller.session = dispatcher.session;
        controller.pendingSession = null;
        queue.applyTo(controller.session);
    }
}
