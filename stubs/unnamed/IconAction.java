// Stand-in for Compose Material's Icon: a plain placeholder shape carrying its content description; with the
// default tint its colour comes from the icon's name, so icons tell apart.
package unnamed;

public final class IconAction {
    public static void ActionIcon(ImageVector icon, String contentDescription, Modifier modifier, long tint,
                                  Composer composer, int changed, int mask) {
        UiNode node = composer.startLeaf("icon");
        node.modifier = modifier != null ? modifier : EmptyModifier.INSTANCE;
        node.props.put("name", icon.name);
        node.props.put("description", contentDescription);
        node.props.put("color", (mask & 8) != 0 ? 0L : tint);
        composer.endGroup(true);
    }
}
