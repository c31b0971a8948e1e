// Stand-in for AppAuth's AuthorizationManagementActivity: no sign-in service here, so it cancels at once.
package net.openid.appauth;

import android.app.Activity;
import android.os.Bundle;

public class AuthorizationManagementActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
