/*
 * Prepares the window for edge-to-edge drawing, records review-prompt timestamps, wires an in-app
 * update manager, starts a startup coroutine, forwards incoming intents to the app container, and
 * hosts the Compose UI. The shared `AppContainer` is read from the application in both `onCreate`
 * and `handleIntent`. The update install listener is registered in `onCreate`, unregistered and
 * cleared in `onStop`, and registered again in `onResume` when the field is null.
 * `inAppUpdateReview` is assigned in `onCreate`, and `onResume` and `onStop` throw if it is still
 * unset.
 */
package biz.priradex.android.filemanager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import unnamed.AppContainer;
import unnamed.AppStartTask;
import unnamed.BarScrims;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.CallbackAdapter;
import unnamed.ComposableBlock;
import unnamed.ComposeContent;
import unnamed.ComposeHostView;
import unnamed.DarkModeDetector;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeBase;
import unnamed.InAppUpdateReview;
import unnamed.InstallStateListener;
import unnamed.LifecycleScopes;
import unnamed.LifecycleTree;
import unnamed.MainContent;
import unnamed.ResumeTask;
import unnamed.SavedStateTree;
import unnamed.UiExecutors;
import unnamed.UpdateInfoCallback;
import unnamed.UpdateManager;
import unnamed.UpdateManagerFactory;
import unnamed.UpdateTask;
import unnamed.ViewModelStoreTree;

public final class MainActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeBase edgeToEdge;
        // The dark-mode state is read before any styling so that the bars set up below match the
        // current theme.
        boolean isSystemInDarkTheme = (Boolean) DarkModeDetector.DEFAULT.isDark(getWindow().getDecorView().getResources());
        // Picks the newest edge-to-edge variant the device supports; for example SDK 29 fails the
        // R check, passes the Q check and gets `EdgeToEdgeApi29`, while anything below P gets the
        // base class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            edgeToEdge = new EdgeToEdgeApi30();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            edgeToEdge = new EdgeToEdgeApi29();
        } else {
            edgeToEdge = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new EdgeToEdgeApi28() : new EdgeToEdgeBase();
        }
        // Transparent status bar, scrimmed navigation bar.
        BarStyle statusBarStyle = new BarStyle(Color.TRANSPARENT, Color.TRANSPARENT, DarkModeDetector.DEFAULT);
        BarStyle navigationBarStyle = new BarStyle(BarScrims.LIGHT, BarScrims.DARK, DarkModeDetector.DEFAULT);
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, getWindow(), getWindow().getDecorView(), isSystemInDarkTheme, ((Boolean) DarkModeDetector.DEFAULT.isDark(getWindow().getDecorView().getResources())));
        edgeToEdge.adjustWindow(getWindow());
        // The window styling runs before `super.onCreate`, so it is in place before any content is
        // attached.
        super.onCreate(savedInstanceState);
        // This container is passed on to `AppStartTask` and `MainContent`, and `handleIntent`
        // fetches the same one.
        AppContainer container = ((FileManagerApp) getApplication()).getContainer();
        this.inAppUpdateReview = new InAppUpdateReview(this);
        SharedPreferences prefs = getSharedPreferences("app", MODE_PRIVATE);
        // Written only when the key is missing, so later launches keep the first-launch timestamp.
        if (!prefs.contains("reviewtime2")) {
            prefs.edit().putLong("reviewtime2", System.currentTimeMillis()).apply();
        }
        // Carry the old review flag over as one attempt made 45 days ago.
        if (!prefs.contains("review_attempt_count") && prefs.getBoolean("reviewzumi_new", false)) {
            prefs.edit().putInt("review_attempt_count", 1).putLong("review_last_request_at", System.currentTimeMillis() - 3888000000L).apply();
        }
        try {
            // The manager and listener are stored on `inAppUpdateReview` so that `onResume` and
            // `onStop` can reach them. If any call here throws, the rest of the block is skipped
            // and `updateManager` may stay null, which `onResume` checks.
            UpdateManager updateManager = UpdateManagerFactory.create(this);
            InAppUpdateReview inAppUpdateReview = this.inAppUpdateReview;
            inAppUpdateReview.updateManager = updateManager;
            InstallStateListener installListener = new InstallStateListener(inAppUpdateReview);
            inAppUpdateReview.installListener = installListener;
            updateManager.registerListener(installListener);
            UpdateTask infoTask = updateManager.getUpdateInfo();
            UpdateInfoCallback appUpdate = new UpdateInfoCallback(inAppUpdateReview, updateManager);
            infoTask.addOnSuccessListener(UiExecutors.MAIN, new CallbackAdapter(appUpdate, (byte) 17));
        } catch (Exception e) {
            // Update checks are optional; failures are ignored.
        }
        // The startup task runs in the scope returned by `LifecycleScopes.of(this)`, separate from
        // `reviewJob`.
        BuildersKt.launch(LifecycleScopes.of(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppStartTask(container, this, null, (byte) 11));
        // Covers the launch intent; intents arriving later reach `handleIntent` through
        // `onNewIntent`.
        handleIntent(getIntent());
        String stringExtra = getIntent().getStringExtra("biz.priradex.android.filemanager.extra.OPEN_PATH");
        String stringExtra2 = getIntent().getStringExtra("biz.priradex.android.filemanager.extra.OPEN_CATEGORY");
        // True only when the extra is exactly the string "true"; a missing extra yields null and
        // compares false.
        boolean openSearch = Intrinsics.areEqual(getIntent().getStringExtra("biz.priradex.android.filemanager.extra.OPEN_SEARCH"), "true");
        // The path and category extras are passed unchanged and are null when the intent lacks
        // them.
        MainContent content = new MainContent(container, stringExtra, stringExtra2, openSearch, this, (byte) 0);
        ComposableBlock composable = new ComposableBlock(-1366066713, true, content);
        // Reuses an existing `ComposeHostView` in the content frame by swapping its content and
        // returning, which skips the owner tags and `setContentView` below.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingView = childAt instanceof ComposeHostView ? (ComposeHostView) childAt : null;
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
            return;
        }
        ComposeHostView composeView2 = new ComposeHostView(this);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent(composable);
        View decorView = getWindow().getDecorView();
        // Each owner tag is set only when none can be found from the decor view, so an owner that
        // is already installed is never overwritten.
        if (LifecycleTree.find(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewModelStoreTree.find(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateTree.find(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView2, ComposeContent.DEFAULT_LAYOUT_PARAMS);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Matches on `hashCode` first and then confirms with `equals`, so a different action with the
     * same hash has no effect. Null intents, null actions, unknown actions and share intents with
     * a missing or empty stream all fall through without doing anything.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) return;
        AppContainer container = ((FileManagerApp) getApplication()).getContainer();
        String action = intent.getAction();
        if (action != null) {
            switch (action.hashCode()) {
                case -2114103349:
                    if (action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
                        container.usbHandler.getValue().onDeviceAttached();
                    }
                    break;
                case -58484670:
                    if (action.equals(Intent.ACTION_SEND_MULTIPLE)) {
                        // For `SEND_MULTIPLE`, an empty list is treated like a missing one, and
                        // the URIs are copied into a list before being handed over.
                        Collection parcelableExtra2 = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                        if (parcelableExtra2 != null && (!parcelableExtra2.isEmpty())) {
                            container.handleSharedUris(CollectionsKt.toList(parcelableExtra2));
                            return;
                        }
                    }
                    break;
                case -1173264947:
                    if (action.equals(Intent.ACTION_SEND)) {
                        // A single shared stream is wrapped in a one-element list, so both share
                        // paths use the same `handleSharedUris` call.
                        Uri parcelableExtra = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                        if (parcelableExtra != null) {
                            container.handleSharedUris(CollectionsKt.listOf(parcelableExtra));
                            return;
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Assigned in `onCreate`; its `updateManager` and `installListener` fields are shared with
     * `onResume` and `onStop`.
     */
    public InAppUpdateReview inAppUpdateReview;

    /**
     * Holds the `ResumeTask` coroutine; `onResume` cancels the previous one before launching
     * again, so at most one started from this field is live.
     */
    public Job reviewJob;

    @Override
    public final void onResume() {
        super.onResume();
        InAppUpdateReview inAppUpdateReview = this.inAppUpdateReview;
        if (inAppUpdateReview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inAppUpdateReview");
            throw null;
        }
        try {
            // Null when manager creation failed in `onCreate`; in that case the update check is
            // skipped on every resume.
            UpdateManager manager = inAppUpdateReview.updateManager;
            if (manager != null) {
                // onStop unregistered the listener, so it is registered again on return.
                if (inAppUpdateReview.installListener == null) {
                    inAppUpdateReview.installListener = new InstallStateListener(inAppUpdateReview);
                    manager.registerListener(inAppUpdateReview.installListener);
                }
                // Requests update info again on each resume, and the callback runs on
                // `UiExecutors.MAIN`.
                UpdateTask infoTask = manager.getUpdateInfo();
                if (infoTask != null) {
                    UpdateInfoCallback appUpdate = new UpdateInfoCallback(inAppUpdateReview);
                    infoTask.addOnSuccessListener(UiExecutors.MAIN, new CallbackAdapter(appUpdate, (byte) 19));
                }
            }
        } catch (Exception e) {
            // Update checks are optional; failures are ignored.
        }
        // The previous review job is cancelled before a new one is stored, so repeated resumes do
        // not pile up tasks.
        Job reviewJob = this.reviewJob;
        if (reviewJob != null) {
            reviewJob.cancel(null);
        }
        this.reviewJob = BuildersKt.launch(LifecycleScopes.of(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumeTask(this, null, (byte) 16));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stops the review task as soon as the activity leaves the foreground, matching the
        // relaunch in `onResume`.
        Job reviewJob = this.reviewJob;
        if (reviewJob != null) {
            reviewJob.cancel(null);
        }
        InAppUpdateReview inAppUpdateReview = this.inAppUpdateReview;
        if (inAppUpdateReview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inAppUpdateReview");
            throw null;
        }
        try {
            // The listener field is cleared even when no manager is present, so that `onResume`
            // registers a fresh listener.
            InstallStateListener callback = inAppUpdateReview.installListener;
            if (callback != null) {
                UpdateManager manager = inAppUpdateReview.updateManager;
                if (manager != null) {
                    manager.unregisterListener(callback);
                }
                inAppUpdateReview.installListener = null;
            }
        } catch (Exception e) {
            // Listener removal failures are ignored.
        }
    }
}
