// Stand-in for AppAuth's AuthorizationService: the browser connection, chosen browser and context.
package unnamed;

import android.content.Context;

public final class AuthResult {

    public BrowserConnection connection;

    public BrowserInfo browser;

    public Context context;
}
