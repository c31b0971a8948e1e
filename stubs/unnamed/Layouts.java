// Stand-in for Compose's Box, Column and Row: a layout node of a measure policy around its content.
package unnamed;

public final class Layouts {
    public static void show(Object policy, Modifier modifier, Composer composer, Runnable content) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(UiNodeSetters.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        Updater.set(UiNodeSetters.SET_MEASURE_POLICY, composer, policy);
        Updater.set(UiNodeSetters.SET_MODIFIER, composer, modifier);
        content.run();
        composer.endGroup(true);
    }
}
