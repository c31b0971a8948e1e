// Stand-in for Compose's size modifiers, in dp.
package unnamed;

public final class Sizes {
    public static final FillModifier FILL_MAX_SIZE = new FillModifier();

    public static Modifier height(Modifier modifier, float height) {
        return modifier.then(new Modifier.Size(Float.NaN, height));
    }

    public static Modifier width(Modifier modifier, float width) {
        return modifier.then(new Modifier.Size(width, Float.NaN));
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        // fraction is ignored: any value fills the whole width.
        return modifier.then(new Modifier.Size(Modifier.Size.FILL, Float.NaN));
    }
}
