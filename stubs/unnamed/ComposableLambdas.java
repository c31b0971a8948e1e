// Stand-in for Compose's rememberComposableLambda.
package unnamed;

public final class ComposableLambdas {
    public static ComposableBlock rememberLambda(int key, ComposeLambda block, Composer composer) {
        return new ComposableBlock(key, true, block);
    }
}
