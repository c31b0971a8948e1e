// Stand-in for androidx's ViewTreeSavedStateRegistryOwner.get: finds the saved state registry owner set on a view or one of its parents.
package unnamed;

import android.view.View;

import biz.priradex.android.filemanager.R;

/** Looks up the saved-state registry owner tagged on a view tree. */
public final class SavedStateTree {
    public static Object find(final View view) {
        return LifecycleTree.findTag(view, R.id.view_tree_saved_state_registry_owner);
    }
}
