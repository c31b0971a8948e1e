package unnamed;

import biz.priradex.android.filemanager.R;
import kotlin.jvm.functions.Function2;

/**
 * The labels of the details sheet's two buttons.
 */
public final class ThumbIcons {
    public static final Function2 folder = ButtonIcons.label(R.string.show_in_folder);
    public static final Function2 file = ButtonIcons.label(R.string.open);
}
