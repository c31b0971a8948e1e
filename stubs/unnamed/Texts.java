// Stand-in for Compose Material's Text: a text node (colours ARGB in the high 32 bits, 0 for the style's).
package unnamed;

public final class Texts {
    public static void show(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
                            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap,
                            int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int mask) {
        TextStyle s = style != null ? style : ((ThemeColors) composer.consume(LocalColors.KEY)).bodyStyle;
        UiNode node = composer.startLeaf("text");
        node.modifier = modifier != null ? modifier : EmptyModifier.INSTANCE;
        node.props.put("text", text);
        node.props.put("style", s);
        // Only colour overrides the style here; fontSize, fontWeight, lineHeight and softWrap
        // arguments are dropped.
        node.props.put("color", color != 0L ? color : s.color);
        node.props.put("maxLines", maxLines);
        node.props.put("ellipsize", overflow == 2);
        composer.endGroup(true);
    }
}
