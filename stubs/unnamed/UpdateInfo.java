// Stand-in for Play's AppUpdateInfo: reports no update available and an unknown install status.
package unnamed;

/** What the store says about an update: here always nothing. */
public class UpdateInfo {

    /** 1 = UPDATE_NOT_AVAILABLE. */
    public int updateAvailability() {
        return 1;
    }

    /** 0 = UNKNOWN. */
    public int installStatus() {
        return 0;
    }

    public boolean isUpdateTypeAllowed(final int type) {
        return false;
    }
}
