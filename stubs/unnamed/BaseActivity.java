// Stand-in for androidx ComponentActivity: an Activity that is its own lifecycle owner, asks for permissions,
// hands activity results to their callbacks and lets its content take the back button.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Activity base that keeps a lifecycle state and requests runtime permissions. */
public abstract class BaseActivity extends Activity implements PermissionRequester {

    public final LifecycleRegistry lifecycle = new LifecycleRegistry();
    private final SparseArray<Function1<Integer, Unit>> results = new SparseArray<>();
    /** Stands for OnBackPressedDispatcher: answers whether it handled the back button. */
    public Function0<Boolean> backHandler;

    @Override
    public void onBackPressed() {
        if (backHandler == null || !backHandler.invoke()) super.onBackPressed();
    }

    /** Starts an activity; its result code goes to the callback. */
    public void launchForResult(final Intent intent, final Function1<Integer, Unit> callback) {
        int code = 100 + results.size();
        results.put(code, callback);
        startActivityForResult(intent, code);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Function1<Integer, Unit> callback = results.get(requestCode);
        results.remove(requestCode);
        if (callback != null) callback.invoke(resultCode);
    }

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
