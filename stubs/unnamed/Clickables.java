// Stand-in for Compose's combinedClickable modifier: tap and long press.
package unnamed;

public final class Clickables {
    public static Modifier clickable(Modifier modifier, LoadingCallback onClick, LoadingCallback onLongClick, int mask) {
        return modifier.then(new Modifier.Click(onClick, onLongClick));
    }
}
