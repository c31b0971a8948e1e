// Stand-in for Compose's Arrangement.Top and Arrangement.Start.
package unnamed;

public final class Arrangements {
    public static final VerticalArrangement TOP = new VerticalArrangement(0f);
    public static final HorizontalArrangement START = new HorizontalArrangement(0f);
}
