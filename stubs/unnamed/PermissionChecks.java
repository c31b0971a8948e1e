// Stand-in for androidx core's ContextCompat.checkSelfPermission.
package unnamed;

import android.content.Context;

public final class PermissionChecks {

    private PermissionChecks() {
    }

    /**
     * Calls Context.checkSelfPermission directly, so it needs API 23, unlike ContextCompat.
     */
    public static int checkSelfPermission(final Context context, final String permission) {
        return context.checkSelfPermission(permission);
    }
}
