/*
 * A plain mutable holder filled field by field; extraParams starts as an empty map, ready for
 * entries.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** The OAuth settings of one provider. */
public final class AuthConfigData {

    public Uri authEndpoint;

    public Uri tokenEndpoint;

    public String clientId;

    public Uri redirectUri;

    public String scope;

    public Map<String, String> extraParams = new HashMap<>();
}
