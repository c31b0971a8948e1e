package unnamed;

/** A store that takes actions. */
public final class UserDataStore {

    public static void dispatch(final UserDataStore store, final ClearAction action) {
    }
}
