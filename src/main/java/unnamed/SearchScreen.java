/*
 * Builds the search screen on each composition: a back bar, a query field, volume buttons when
 * more than one volume exists, and a result list drawn by ScreenContentRenderer. The screen only
 * writes the query and the chosen volume into a remembered SessionViewModel. It reads the model's
 * results and loading flows back, and leaves starting searches to the view model.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Search by part of a name (ScreenContentRenderer variant 0) on a chosen volume, through SessionViewModel; a tap opens a
 * result, a long press opens its action menu.
 */
public final class SearchScreen {
    public static void show(Composer c, MainContent nav) {
        List<Volume> volumes = (List<Volume>) nav.container.volumes.getValue();
        SessionViewModel model = Ui.remember(c, () -> {
            SessionViewModel created = new SessionViewModel();
            // The view model's scope ends with the screen.
            c.onDispose(() -> CoroutineScopeKt.cancel(ScopeHolder.scopeOf(created), null));
            return created;
        });
        // Defaults the search to the first volume, so the volume list must not be empty.
        if (model.provider.getValue() == null) model.provider.setValue(volumes.get(0));
        MutableStateValue query = Ui.state(c, "");
        // Copied on every composition; a state flow ignores an unchanged value, so only real edits
        // reach the view model.
        model.query.setValue((String) query.getValue());
        MutableStateValue panel = Ui.state(c, null);
        MutableStateValue menuOpen = Ui.state(c, Boolean.FALSE);
        MutableStateValue target = Ui.state(c, null);
        Ui.bar(c, () -> {
            Ui.slot(c, 18, nav::back);
            Ui.slot(c, 2, null);
        });
        Ui.field(c, query, Ui.str(c, biz.priradex.android.filemanager.R.string.search));
        if (volumes.size() > 1) {
            Ui.row(c, Ui.FILL_WIDTH, () -> {
                for (Volume v : volumes) Ui.button(c, (v.equals(model.provider.getValue()) ? "✓ " : "") + v.getLabel(), () -> model.provider.setValue(v));
            });
        }
        BrowserScreen.entryMenu(c, nav, (String) panel.getValue(), panel, menuOpen, (FileEntry) target.getValue());
        MutableStateValue results = (MutableStateValue) FlowStates.collect(c, model.results);
        MutableStateValue loading = (MutableStateValue) FlowStates.collect(c, model.loading);
        new ScreenContentRenderer(results, entry -> {
            BrowserScreen.open(nav, (FileEntry) entry);
            return Unit.INSTANCE;
        }, entry -> {
            // A long press remembers the entry and opens the menu that entryMenu draws on the next
            // composition.
            target.setValue(entry);
            menuOpen.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, query, loading).invoke(new PaddingSet(0f, 0f, 0f, 0f), c, 0);
    }
}
