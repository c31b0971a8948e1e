// Stand-in for Media3's SessionToken: the app's own session service, never a legacy session.
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class SessionConnection {

    public final Target target = new Target();

    public SessionConnection(final Context context, final ComponentName serviceComponent) {
    }

    /** The token's implementation; a legacy session would need a bitmap-loader helper. */
    public static final class Target {

        public boolean needsHelper() {
            return false;
        }
    }
}
