// Stand-in for Compose Material's Typography: the title and body text styles.
package unnamed;

public final class ThemeColors {
    public final TextStyle titleStyle = new TextStyle(0xFF212121L << 32, 20f, true, null);
    public final TextStyle bodyStyle = new TextStyle(0xFF212121L << 32, 14f, false, null);
}
