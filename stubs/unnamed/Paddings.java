// Stand-in for Compose's padding modifiers, in dp; a set bit of a default mask reads its argument as 0.
package unnamed;

public final class Paddings {
    public static Modifier padding(Modifier modifier, BoxScope padding) {
        PaddingSet p = (PaddingSet) padding;
        return modifier.then(new Modifier.Padding(p.start, p.top, p.end, p.bottom));
    }

    public static PaddingSet values(float horizontal, float vertical, int mask) {
        // Only mask bit 1 is honoured; a set bit 2 still uses vertical, unlike the Compose default
        // of 0.
        float h = (mask & 1) != 0 ? 0f : horizontal;
        return new PaddingSet(h, vertical, h, vertical);
    }

    public static Modifier all(Modifier modifier, float all) {
        return modifier.then(new Modifier.Padding(all, all, all, all));
    }

    public static Modifier symmetric(Modifier modifier, float horizontal, float vertical) {
        return modifier.then(new Modifier.Padding(horizontal, vertical, horizontal, vertical));
    }

    public static Modifier symmetricDefaults(Modifier modifier, float horizontal, float vertical, int mask) {
        return symmetric(modifier, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    public static Modifier onlyDefaults(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return modifier.then(new Modifier.Padding((mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top,
                (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom));
    }
}
