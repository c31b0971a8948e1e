// Stand-in for androidx's ViewTreeLifecycleOwner.get: finds the lifecycle owner set on a view or one of its parents.
package unnamed;

import android.view.View;
import android.view.ViewParent;

import biz.priradex.android.filemanager.R;

/** Looks up the lifecycle owner tagged on a view tree. */
public final class LifecycleTree {

    private LifecycleTree() {
    }

    public static Object find(final View view) {
        return findTag(view, R.id.view_tree_lifecycle_owner);
    }

    /** The tag with this key on the view or its nearest parent that has one. */
    static Object findTag(final View view, final int key) {
        View current = view;
        while (current != null) {
            final Object owner = current.getTag(key);
            if (owner != null) return owner;
            final ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
