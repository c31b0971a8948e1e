// Hands on to kotlin-stdlib: a three-argument Kotlin function (kotlin.jvm.functions.Function3).
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ContentBlock extends Function3<Object, Object, Object, Object> {
}
