/*
 * Builds four composable label functions, each showing one string resource as text when called
 * with a Composer and change flags: copy, share, details and show in folder.
 */
package unnamed;

import biz.priradex.android.filemanager.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The labels of the action menu's four buttons.
 */
public final class ButtonIcons {
    public static final Function2 first = label(R.string.copy);
    public static final Function2 second = label(R.string.share);
    public static final Function2 third = label(R.string.details);
    public static final Function2 fourth = label(R.string.show_in_folder);

    static Function2 label(int id) {
        return (composer, changed) -> {
            Composer c = (Composer) composer;
            Texts.show(StringResources.get(id, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, c, 0, 0, 0);
            return Unit.INSTANCE;
        };
    }
}
