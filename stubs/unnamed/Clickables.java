// Stand-in for Compose's combinedClickable modifier: tap and long press.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Clickables {
    public static Modifier clickable(Modifier modifier, Function0 onClick, Function0 onLongClick, int mask) {
        return modifier.then(new Modifier.Click(onClick, onLongClick));
    }
}
