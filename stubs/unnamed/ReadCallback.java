// Hands on to kotlin Function0 (kotlin.jvm.functions.Function0): a blocking read that returns its value.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ReadCallback extends Function0<Object> {

    default Object read() {
        return invoke();
    }
}
