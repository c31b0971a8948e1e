// Stand-in for androidx ComponentActivity: an Activity that is its own lifecycle owner and asks for permissions.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/** Activity base that keeps a lifecycle state and requests runtime permissions. */
public abstract class BaseActivity extends Activity implements PermissionRequester {

    public final LifecycleRegistry lifecycle = new LifecycleRegistry();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.moveTo(LifecycleState.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.moveTo(LifecycleState.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.moveTo(LifecycleState.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle.moveTo(LifecycleState.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.moveTo(LifecycleState.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.moveTo(LifecycleState.DESTROYED);
        super.onDestroy();
    }

    @Override
    public void request(final String permission) {
        requestPermissions(new String[]{permission}, 1);
    }
}
