package unnamed;

import biz.priradex.android.filemanager.R;

/**
 * The labels of the details sheet's two buttons.
 */
public final class ThumbIcons {
    public static final ComposeLambda folder = ButtonIcons.label(R.string.show_in_folder);
    public static final ComposeLambda file = ButtonIcons.label(R.string.open);
}
