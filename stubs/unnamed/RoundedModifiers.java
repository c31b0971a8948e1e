// Stand-in for a rounded-background modifier.
package unnamed;

public final class RoundedModifiers {
    public static Modifier rounded(Modifier modifier) {
        return modifier.then(new Modifier.Background(0xFFEEEEEEL << 32));
    }
}
