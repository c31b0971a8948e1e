// Stand-in for Compose Material's Text, under the name the bar slots use.
package unnamed;

public final class TitleText {
    public static void show(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
                            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap,
                            int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int mask) {
        Texts.show(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, decoration, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, changed, changed1, mask);
    }
}
