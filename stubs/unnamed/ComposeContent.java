// Stand-in for Compose's ComposeView default layout params.
package unnamed;

import android.view.ViewGroup;

public final class ComposeContent {
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
}
