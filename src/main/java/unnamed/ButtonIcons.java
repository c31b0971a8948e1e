package unnamed;

import biz.priradex.android.filemanager.R;
import kotlin.Unit;

/**
 * The labels of the action menu's four buttons.
 */
public final class ButtonIcons {
    public static final ComposeLambda first = label(R.string.copy);
    public static final ComposeLambda second = label(R.string.share);
    public static final ComposeLambda third = label(R.string.details);
    public static final ComposeLambda fourth = label(R.string.show_in_folder);

    static ComposeLambda label(int id) {
        return (composer, changed) -> {
            Composer c = (Composer) composer;
            Texts.show(StringResources.get(id, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, c, 0, 0, 0);
            return Unit.INSTANCE;
        };
    }
}
