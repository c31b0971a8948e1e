// Hands on to kotlin-stdlib: a two-argument Kotlin function (kotlin.jvm.functions.Function2).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ComposeLambda extends Function2<Object, Object, Object> {
}
