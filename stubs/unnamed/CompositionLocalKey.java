// Stand-in for Compose's CompositionLocal: a key with its default value.
package unnamed;

public final class CompositionLocalKey {
    public final Object defaultValue;

    public CompositionLocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
