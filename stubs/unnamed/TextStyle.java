// Stand-in for Compose's TextStyle: colour (ARGB in the high 32 bits, 0 unset), size in sp, weight, family.
package unnamed;

public final class TextStyle {
    public final long color;
    public final float fontSize;
    public final boolean bold;
    public final FontFamily fontFamily;

    public TextStyle(long color, float fontSize, boolean bold, FontFamily fontFamily) {
        this.color = color;
        this.fontSize = fontSize;
        this.bold = bold;
        this.fontFamily = fontFamily;
    }

    /** A copy with the given family; colour and size when their mask bits (1, 2) are clear. */
    public static TextStyle copy(TextStyle style, long color, long fontSize, Object weight, FontFamily fontFamily,
                                 long letterSpacing, long lineHeight, Object other, int mask) {
        return new TextStyle((mask & 1) != 0 ? style.color : color, (mask & 2) != 0 ? style.fontSize : fontSize,
                style.bold, (mask & 8) != 0 ? style.fontFamily : fontFamily);
    }
}
