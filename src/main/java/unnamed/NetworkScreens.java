/*
 * Builds three screens. The network screen shows a bar whose add action opens an inline four-field
 * form, and it lists the connections collected from the sync state flow, each with a remove
 * action. The cloud screen lists the configured providers. A tap builds an authorization intent
 * off the main thread and launches it from the main looper, and any failure appears as a heading.
 * The sign-in service behind it is built once per screen from the default browser, and the privacy
 * screen shows static text.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import biz.priradex.android.filemanager.R;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Network connections, cloud sign-in and the privacy page.
 */
public final class NetworkScreens {
    /** The stored connections, each removable; the add form takes a name, host, port and user. */
    public static void network(Composer c, MainContent nav) {
        Connections connections = nav.container.connections;
        // True while the add form is open. The bar's add action sets it, and both form buttons
        // clear it.
        MutableStateValue adding = Ui.state(c, Boolean.FALSE);
        Ui.bar(c, () -> {
            Ui.slot(c, 26, nav::back);
            Ui.text(c, Ui.str(c, R.string.net_title));
            Ui.slot(c, 21, () -> adding.setValue(Boolean.TRUE));
        });
        // The group key differs with the form open or closed, so the form's field states sit in
        // their own group. endGroup closes it on both paths.
        c.startReplaceGroup(Boolean.TRUE.equals(adding.getValue()) ? 1 : 0);
        if (Boolean.TRUE.equals(adding.getValue())) {
            // A slot with no click handler.
            Ui.slot(c, 17, null);
            // The order of hints fixes the field indexes read on OK: name 0, host 1, port 2, user
            // 3.
            int[] hints = {R.string.net_name, R.string.net_host, R.string.net_port, R.string.net_user};
            MutableStateValue[] fields = new MutableStateValue[hints.length];
            for (int i = 0; i < hints.length; i++) {
                fields[i] = Ui.state(c, "");
                Ui.field(c, fields[i], Ui.str(c, hints[i]));
            }
            Ui.row(c, Ui.FILL_WIDTH, () -> {
                Ui.button(c, Ui.str(c, R.string.ok), () -> {
                    // All four values go in as text, the port included, and the form then closes.
                    connections.add((String) fields[0].getValue(), (String) fields[1].getValue(), (String) fields[2].getValue(), (String) fields[3].getValue());
                    adding.setValue(Boolean.FALSE);
                });
                Ui.button(c, Ui.str(c, R.string.cancel), () -> adding.setValue(Boolean.FALSE));
            });
        }
        c.endGroup(false);
        Ui.scroll(c, () -> {
            // Reads the current list from the sync state flow on each composition. Each entry
            // shows value and extra on two lines and is removed by its key.
            for (Object o : (List) FlowStates.collect(c, connections.sync.state).getValue()) {
                SyncEntryState entry = (SyncEntryState) o;
                Ui.item(c, null, null, () -> {
                    Ui.text(c, entry.value + "\n" + entry.extra);
                    Ui.slot(c, 22, () -> connections.remove(entry.key));
                });
            }
        });
    }

    /** The configured sign-ins; signing in builds the authorization intent (CoroutineWorker stage 15) and starts it. */
    public static void cloud(Composer c, MainContent nav) {
        // Null means nothing to report. A failed or cancelled sign-in sets the cloud_unavailable
        // message, shown as a heading.
        MutableStateValue status = Ui.state(c, null);
        BrowserSessionHolder browserSession = Ui.remember(c, BrowserSessionHolder::new);
        // Built once and remembered, so every provider row shares the same sign-in service.
        AuthResultHolder holder = Ui.remember(c, () -> service(nav.activity));
        Ui.backBar(c, nav, 20, 19);
        if (status.getValue() != null) Ui.heading(c, (String) status.getValue());
        for (CloudProvider provider : CloudProvider.configured(nav.container.settings)) {
            // Each tap launches on the IO dispatcher, so both workers run off the main thread.
            Ui.item(c, () -> BuildersKt.launch(c.effectScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, k) -> {
                // One browser-connection job at a time (stage 2), then the request.
                new CoroutineWorker(browserSession, null, (byte) 2).invoke(scope, k);
                try {
                    // Stage 15 turns the provider and the remembered service into the
                    // authorization Intent.
                    Intent intent = (Intent) new CoroutineWorker(provider, holder, null, (byte) 15).invoke(scope, k);
                    // The intent is launched from the main looper rather than the IO thread, and
                    // its result code decides the status.
                    new Handler(Looper.getMainLooper()).post(() -> nav.activity.launchForResult(intent, code -> {
                        // RESULT_OK clears any earlier message. Any other code, cancel included,
                        // shows cloud_unavailable.
                        status.setValue(code == Activity.RESULT_OK ? null : Ui.str(c, R.string.cloud_unavailable));
                        return Unit.INSTANCE;
                    }));
                } catch (ActivityNotFoundException e) {
                    // Shows the same message when building the intent throws
                    // ActivityNotFoundException.
                    status.setValue(Ui.str(c, R.string.cloud_unavailable));
                }
                return Unit.INSTANCE;
            }), null, () -> Ui.text(c, provider.getName()));
        }
    }

    /** The sign-in service: the default browser, without custom tabs (there is no tabs service to connect to). */
    private static AuthResultHolder service(Activity activity) {
        // Fills an AuthResult directly instead of binding to a tabs service.
        AuthResult result = new AuthResult();
        result.context = activity;
        // Its latch is counted down at once, so anything waiting on the connection goes ahead
        // without one.
        result.connection = new BrowserConnection();
        ((CountDownLatch) result.connection.latch).countDown();
        // Resolves whatever handles a bare https view, which is the default browser. With none,
        // browser stays unset.
        ResolveInfo browser = activity.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://")), 0);
        if (browser != null) {
            result.browser = new BrowserInfo();
            // With custom tabs off, the flow opens in that browser's package.
            result.browser.useCustomTab = Boolean.FALSE;
            result.browser.packageName = browser.activityInfo.packageName;
        }
        AuthResultHolder holder = new AuthResultHolder();
        // The lazy only wraps the result already built here, so nothing is computed on first
        // access.
        holder.service = LazyKt.lazy(() -> result);
        return holder;
    }

    /**
     * A back bar and the privacy text in a scroll.
     */
    public static void privacy(Composer c, MainContent nav) {
        Ui.backBar(c, nav, 28, 27);
        Ui.scroll(c, () -> Ui.text(c, Ui.str(c, R.string.privacy_text)));
    }
}
