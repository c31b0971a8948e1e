// Stand-in for androidx's ViewTreeSavedStateRegistryOwner.get: finds the saved state registry owner set on a view or one of its parents.
package unnamed;

import android.view.View;
import android.view.ViewParent;

import biz.priradex.android.filemanager.R;

/** Looks up the saved state registry owner tagged on a view tree. */
public final class SavedStateTree {

    private SavedStateTree() {
    }

    public static Object find(final View view) {
        View current = view;
        while (current != null) {
            final Object owner = current.getTag(R.id.view_tree_saved_state_registry_owner);
            if (owner != null) return owner;
            final ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
