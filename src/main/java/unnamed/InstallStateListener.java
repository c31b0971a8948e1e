package unnamed;

/** Hears install progress of an update and marks a finished download. */
public final class InstallStateListener {

    /** Install status DOWNLOADED. */
    public static final int DOWNLOADED = 11;

    public final InAppUpdateReview review;

    public InstallStateListener(final InAppUpdateReview review) {
        this.review = review;
    }

    public void onStateUpdate(final int installStatus) {
        if (installStatus == DOWNLOADED) review.updateDownloaded.setValue(Boolean.TRUE);
    }
}
