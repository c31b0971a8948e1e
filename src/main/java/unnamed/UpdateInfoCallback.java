package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Acts on update info: starts a flexible update (start mode) or notices a finished download (resume mode). */
public final class UpdateInfoCallback implements Function1<Object, Object> {

    private static final int UPDATE_AVAILABLE = 2;

    private static final int FLEXIBLE = 0;

    public final InAppUpdateReview review;

    /** The manager to start the flow with; null in resume mode. */
    public final UpdateManager manager;

    /** Start mode: starts the flexible update flow when one is available. */
    public UpdateInfoCallback(final InAppUpdateReview review, final UpdateManager manager) {
        this.review = review;
        this.manager = manager;
    }

    /** Resume mode: marks the update downloaded when it is. */
    public UpdateInfoCallback(final InAppUpdateReview review) {
        this(review, null);
    }

    @Override
    public Object invoke(final Object result) {
        final UpdateInfo info = (UpdateInfo) result;
        if (manager != null) {
            if (info.updateAvailability() == UPDATE_AVAILABLE && info.isUpdateTypeAllowed(FLEXIBLE)) {
                manager.startUpdateFlow(info, review.activity);
            }
        } else if (info.installStatus() == InstallStateListener.DOWNLOADED) {
            review.updateDownloaded.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
