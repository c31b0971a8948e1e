// Stand-in for Media3's holder.setController(controller) task.
package unnamed;

public final class RunnableTask implements Runnable {

    private final EventDispatcher dispatcher;

    private final PlaybackSession session;

    public RunnableTask(final EventDispatcher dispatcher, final PlaybackSession session, final byte stage) {
        this.dispatcher = dispatcher;
        this.session = session;
    }

    @Override
    public void run() {
        dispatcher.setSession(session);
    }
}
