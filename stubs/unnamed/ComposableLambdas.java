// Stand-in for Compose's rememberComposableLambda.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdas {
    /**
     * A new block each call; Compose remembers one.
     */
    public static ComposableBlock rememberLambda(int key, Function2 block, Composer composer) {
        return new ComposableBlock(key, true, block);
    }
}
