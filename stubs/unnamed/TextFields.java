// Stand-in for Compose Material's TextField: an editable text node that reports each change.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextFields {
    public static void show(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle style,
                            Object label, Object placeholder, Object leading, Object trailing, boolean isError,
                            Object visual, Object keyboard, Object actions, boolean singleLine, int maxLines, int minLines,
                            Object source, Object shape, Composer composer, int changed, int changed1, int mask) {
        UiNode node = composer.startLeaf("field");
        node.modifier = modifier != null ? modifier : EmptyModifier.INSTANCE;
        // Only these five props are kept; enabled, isError, placeholder, icons and line limits are
        // dropped.
        node.props.put("text", value);
        node.props.put("onChange", onValueChange);
        node.props.put("style", style);
        node.props.put("hint", label);
        node.props.put("singleLine", singleLine);
        composer.endGroup(true);
    }
}
