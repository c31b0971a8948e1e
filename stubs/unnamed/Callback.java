// Stand-in for Media3's default MediaController.Listener.
package unnamed;

public final class Callback {

    public Callback(final byte stage) {
    }
}
