// Stand-in for Compose's materializeModifier: modifiers here need no composing.
package unnamed;

public final class ComposedModifier {
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}
