/*
 * Connects the operation queue to the UI. One effect collects the handler's job events while the
 * composition keeps it. It bumps the shared changes counter and reports each event through stage 1
 * or a toast. The other function reads the pending conflict and the pending archive password
 * request and draws a prompt for each. Answering completes the deferred the request carries.
 */
package unnamed;

import android.widget.Toast;

import biz.priradex.android.filemanager.R;

import java.io.IOException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

/**
 * What the operation queue asks and tells: the conflict and password prompts, and a toast for each
 * finished request.
 */
public final class OperationDialogs {
    /** Collects the queue's events while the app is shown; screens that list files read them again. */
    static void collectEvents(Composer c, MainContent nav) {
        OperationHandler handler = nav.container.getOperationHandler();
        // Runs on the main dispatcher, since it shows toasts. The handler is the effect's key.
        Effects.launched(c, handler, Dispatchers.getMain(), (scope, continuation) -> handler.getJobEvents().collect((event, k) -> {
            // Every event bumps the counter, failed ones too.
            nav.container.changes.setValue((Integer) nav.container.changes.getValue() + 1);
            if (event instanceof ProgressEvent.Failed) {
                // The failure message is wrapped in an IOException and handed, with the activity,
                // to stage 1.
                IOException failure = new IOException(((ProgressEvent.Failed) event).getMessage());
                new CoroutineWorker(nav.activity, failure, null, (byte) 1).invoke(scope, k);
            } else {
                // Completed shows op_done with its item count. Anything else, which here is Done
                // (the cancelled case), shows op_cancelled.
                String text = event instanceof ProgressEvent.Completed
                        ? c.context.getString(R.string.op_done, ((ProgressEvent.Completed) event).getCount())
                        : Ui.str(c, R.string.op_cancelled);
                Toast.makeText(nav.activity, text, Toast.LENGTH_SHORT).show();
            }
            return Unit.INSTANCE;
        }, (Continuation) continuation));
    }

    static void show(Composer c, MainContent nav) {
        OperationHandler handler = nav.container.getOperationHandler();
        // Both pending values are collected as state, and null means no prompt of that kind.
        ConflictInfo conflict = (ConflictInfo) FlowStates.collect(c, handler.getPendingConflict()).getValue();
        CharsRequest request = (CharsRequest) FlowStates.collect(c, handler.getPendingArchiveKeyRequest()).getValue();
        MutableStateValue applyToAll = Ui.state(c, Boolean.FALSE);
        MutableStateValue password = Ui.state(c, "");
        if (conflict != null) {
            Ui.heading(c, c.context.getString(R.string.conflict_title, conflict.getName()));
            Ui.text(c, c.context.getString(R.string.conflict_existing, describe(c, conflict.getExisting())));
            Ui.text(c, c.context.getString(R.string.conflict_incoming, describe(c, conflict.getIncoming())));
            // Read at composition, so the choice buttons pass the flag as last drawn, and the
            // toggle flips that value.
            boolean all = Boolean.TRUE.equals(applyToAll.getValue());
            Ui.button(c, (all ? "✓ " : "") + Ui.str(c, R.string.apply_to_all), () -> applyToAll.setValue(!all));
            Ui.row(c, Ui.FILL_WIDTH, () -> {
                // Indexed by ConflictResolution ordinal, so the order must follow the enum:
                // OVERWRITE 0 to overwrite, KEEP_BOTH 1 to keep_both, CANCEL 2 to cancel.
                int[] labels = {R.string.overwrite, R.string.keep_both, R.string.cancel};
                for (ConflictResolution choice : ConflictResolution.values()) {
                    // Completes the conflict's deferred with the choice and the apply-to-all flag.
                    Ui.button(c, Ui.str(c, labels[choice.ordinal()]), () -> conflict.getDeferred().complete(new Pair<>(choice, all)));
                }
            });
        }
        if (request != null) {
            Ui.heading(c, c.context.getString(R.string.password_title, request.getFileName()));
            if (request.getRetry()) Ui.text(c, Ui.str(c, R.string.wrong_password));
            Ui.field(c, password, null);
            Ui.row(c, Ui.FILL_WIDTH, () -> {
                Ui.button(c, Ui.str(c, R.string.ok), () -> {
                    // Hands over the typed characters and clears the field, so the text is not
                    // left for the next prompt.
                    request.getDeferred().complete(((String) password.getValue()).toCharArray());
                    password.setValue("");
                });
                // Completing with null cancels the request.
                Ui.button(c, Ui.str(c, R.string.cancel), () -> request.getDeferred().complete(null));
            });
        }
    }

    private static String describe(Composer c, FileInfo side) {
        // Folders show the folder label and the date; files show the formatted size and the date.
        String date = FormatUtils.formatDate(side.getLastModified());
        return side.isDirectory() ? Ui.str(c, R.string.folder) + ", " + date : FormatUtils.formatSize(side.getSize()) + ", " + date;
    }
}
