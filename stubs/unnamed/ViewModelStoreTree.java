// Stand-in for androidx's ViewTreeViewModelStoreOwner.get: finds the view model store owner set on a view or one of its parents.
package unnamed;

import android.view.View;

import biz.priradex.android.filemanager.R;

/** Looks up the view-model store owner tagged on a view tree. */
public final class ViewModelStoreTree {
    public static Object find(final View view) {
        return LifecycleTree.findTag(view, R.id.view_tree_view_model_store_owner);
    }
}
