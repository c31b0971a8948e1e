// Stand-in for Compose's ComposableLambdaImpl: a composable lambda in its own group.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Uses a replace group and ignores tracked; Compose's uses a restart group recording its scope.
 */
public final class ComposableBlock implements Function2, Function3 {
    private final int key;
    private final Object block;

    public ComposableBlock(int key, boolean tracked, Object block) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(key);
        ((Function2) block).invoke(c, changed);
        c.endGroup(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(key);
        ((Function3) block).invoke(scope, c, changed);
        c.endGroup(false);
        return Unit.INSTANCE;
    }
}
