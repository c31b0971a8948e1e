// Stand-in for AppAuth's AuthorizationServiceConfiguration: the endpoints of an OAuth provider.
package unnamed;

import android.net.Uri;

public final class AuthServiceConfig {

    public final Uri authorizationEndpoint;

    public AuthServiceConfig(final Uri authorizationEndpoint, final Uri tokenEndpoint, final Uri registrationEndpoint, final Uri endSessionEndpoint) {
        this.authorizationEndpoint = authorizationEndpoint;
    }
}
