package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Front for the in-app update and review services of one activity. */
public final class InAppUpdateReview {

    public final Activity activity;

    public UpdateManager updateManager;

    public InstallStateListener installListener;

    public ReviewManager reviewManager;

    /** True once an update has downloaded and waits for a restart. */
    public MutableStateValue updateDownloaded = new MutableStateValue(Boolean.FALSE);

    public InAppUpdateReview(final Activity activity) {
        this.activity = activity;
        this.reviewManager = ReviewManager.create(activity);
    }

    /** Asks for a review; done receives whether the review flow really ran. */
    public void requestReview(final Function1<Boolean, Unit> done) {
        reviewManager.requestReview(activity, done);
    }

    public void completeUpdate() {
        if (updateManager != null) updateManager.completeUpdate();
    }
}
