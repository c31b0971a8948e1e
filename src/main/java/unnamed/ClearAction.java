package unnamed;

/** The action that clears a store's list. */
public final class ClearAction {

    public static final ClearAction INSTANCE = new ClearAction();

    private ClearAction() {
    }
}
