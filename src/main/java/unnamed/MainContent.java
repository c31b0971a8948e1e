/*
 * Builds the app's screen stack from the launch extras and renders whichever route is on top. The
 * stack is a list held in a state value. open and back copy it, change the copy and set it back.
 * The activity's back handler pops a screen and reports whether it did. invoke picks the screen by
 * route kind inside a group keyed by the top route. The home screen lists volumes, categories,
 * saved folders and tool entries, each of which opens another route.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import biz.priradex.android.filemanager.MainActivity;
import biz.priradex.android.filemanager.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

/**
 * The root of the app's UI: a stack of screens, the home screen first. The launch extras put a
 * folder, a category or the search on top of it.
 */
public final class MainContent implements Function2 {
    /**
     * These categories are offered on the home screen and matched against the launch extra; FOLDER
     * and OTHER are left out.
     */
    private static final FileKind[] CATEGORIES = {
        FileKind.IMAGES, FileKind.VIDEOS, FileKind.AUDIO, FileKind.DOCUMENTS, FileKind.PDF, FileKind.ARCHIVES, FileKind.APK, FileKind.TEXT,
    };

    public final AppContainer container;
    public final MainActivity activity;
    public final byte selector;
    /** The screens from the home screen to the one shown. */
    public final MutableStateValue stack;
    /** The browser's selection, kept across folders until CoroutineWorker stage 6 clears it. */
    public final UserDataStore browserStore = new UserDataStore();

    /**
     * Launch extras are stacked in a fixed order: a path, then a category, then search. For
     * example, a path and search give HOME, BROWSE, SEARCH.
     */
    public MainContent(AppContainer container, String openPath, String openCategory, boolean openSearch, MainActivity activity, byte selector) {
        this.container = container;
        this.activity = activity;
        this.selector = selector;
        List<Route> start = new ArrayList<>();
        start.add(new Route(Route.HOME, null));
        if (openPath != null) start.add(new Route(Route.BROWSE, openPath));
        if (openCategory != null) {
            for (FileKind kind : CATEGORIES) {
                // The category name matches ignoring case, so "pdf" opens PDF, and an unknown name
                // adds nothing.
                if (kind.name().equalsIgnoreCase(openCategory)) start.add(new Route(Route.CATEGORY, kind));
            }
        }
        if (openSearch) start.add(new Route(Route.SEARCH, null));
        stack = new MutableStateValue(start);
        // The back button leaves a screen before it leaves the app.
        activity.backHandler = () -> {
            // The size is read before back() pops. With only the home screen left, the handler
            // returns false and back leaves the stack as it is.
            boolean handled = ((List) stack.getValue()).size() > 1;
            back();
            return handled;
        };
    }

    public Route top() {
        List<Route> routes = (List<Route>) stack.getValue();
        // The constructor puts HOME first and back never pops the last route, so the list is not
        // empty here.
        return routes.get(routes.size() - 1);
    }

    public void open(String kind, Object arg) {
        // A copy is changed and set rather than the current list, so the state receives a
        // different list object.
        List<Route> routes = new ArrayList<>((List<Route>) stack.getValue());
        routes.add(new Route(kind, arg));
        stack.setValue(routes);
    }

    public void back() {
        List<Route> routes = new ArrayList<>((List<Route>) stack.getValue());
        if (routes.size() > 1) routes.remove(routes.size() - 1);
        stack.setValue(routes);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        Route route = top();
        // Events are collected before the screen group starts, so these calls belong to no
        // screen's group.
        OperationDialogs.collectEvents(c, this);
        // Each screen has its own group, so what one screen remembers never reaches another.
        c.startReplaceGroup(route.hashCode() * 31 + ((List) stack.getValue()).size());
        Ui.column(c, Sizes.FILL_MAX_SIZE, () -> {
            OperationDialogs.show(c, this);
            switch (route.kind) {
                case Route.HOME:
                    home(c);
                    break;
                case Route.DRAWER:
                    drawer(c);
                    break;
                // Folder and category routes share the browser, and the route's arg is either a
                // path string or a FileKind.
                case Route.BROWSE:
                case Route.CATEGORY:
                    BrowserScreen.show(c, this, route);
                    break;
                case Route.APPS:
                    BrowserScreen.apps(c, this);
                    break;
                case Route.TEXT:
                    TextScreen.show(c, this, (String) route.arg);
                    break;
                case Route.SEARCH:
                    SearchScreen.show(c, this);
                    break;
                case Route.PLAYER:
                    MediaScreens.player(c, this, (String) route.arg);
                    break;
                case Route.MEDIA:
                    MediaScreens.image(c, this, (String) route.arg);
                    break;
                case Route.DATABASE:
                    MediaScreens.database(c, this, (String) route.arg);
                    break;
                case Route.TRASH:
                    ToolScreens.trash(c, this);
                    break;
                case Route.ANALYZER:
                    ToolScreens.analyzer(c, this, (Volume) route.arg);
                    break;
                case Route.NETWORK:
                    NetworkScreens.network(c, this);
                    break;
                case Route.CLOUD:
                    NetworkScreens.cloud(c, this);
                    break;
                case Route.PRIVACY:
                    NetworkScreens.privacy(c, this);
                    break;
                case Route.DUPLICATES:
                case Route.EMPTY_FOLDERS:
                case Route.CLEANER:
                    ToolScreens.scan(c, this, route.kind);
                    break;
            }
        });
        c.endGroup(false);
        return Unit.INSTANCE;
    }

    /**
     * Kinds without a label string here fall back to the enum name, so PDF, APK and FOLDER show as
     * "PDF", "APK" and "FOLDER".
     */
    public static String kindLabel(Composer c, FileKind kind) {
        switch (kind) {
            case IMAGES: return Ui.str(c, R.string.category_images);
            case VIDEOS: return Ui.str(c, R.string.category_videos);
            case AUDIO: return Ui.str(c, R.string.category_audio);
            case DOCUMENTS: return Ui.str(c, R.string.category_documents);
            case ARCHIVES: return Ui.str(c, R.string.category_archives);
            case TEXT: return Ui.str(c, R.string.browse_kind_text);
            case OTHER: return Ui.str(c, R.string.browse_kind_file);
            default: return kind.name();
        }
    }

    private void home(Composer c) {
        Ui.bar(c, () -> {
            Ui.slot(c, 1, () -> open(Route.DRAWER, null));
            Ui.slot(c, 0, null);
            Ui.slot(c, 2, () -> open(Route.SEARCH, null));
            Ui.slot(c, 3, () -> open(Route.TRASH, null));
        });
        // The update banner shows once CoroutineWorker stage 12 sees the update downloaded.
        MutableStateValue banner = Ui.state(c, Boolean.FALSE);
        MutableStateValue downloaded = activity.inAppUpdateReview.updateDownloaded;
        Effects.launched(c, downloaded.getValue(), Dispatchers.getMain(),
                new CoroutineWorker(Ui.callback(() -> banner.setValue(Boolean.TRUE)), downloaded, null, (byte) 12));
        if (Boolean.TRUE.equals(banner.getValue())) {
            Ui.row(c, Ui.FILL_WIDTH.then(new Modifier.Background(0xFFFFF3E0L << 32)), () -> {
                Ui.slot(c, 13, null);
                // Restart calls completeUpdate on the in-app update front, which does nothing
                // while no update manager is set.
                Ui.button(c, Ui.str(c, R.string.restart), activity.inAppUpdateReview::completeUpdate);
            });
        }
        List<Volume> volumes = (List<Volume>) container.volumes.getValue();
        // The analyzer starts on the first volume, so the volume list must not be empty, or get(0)
        // throws.
        MutableStateValue analyzerState = Ui.state(c, volumes.get(0));
        Ui.scroll(c, () -> {
            Ui.heading(c, Ui.str(c, R.string.home_storage));
            for (Volume volume : volumes) {
                // A volume opens at its root path as a string, the form that BROWSE routes carry.
                Ui.item(c, () -> open(Route.BROWSE, volume.getRootPath().getPath()), null, () -> {
                    Ui.text(c, volume.getLabel());
                    if (volume.getRemovable()) Ui.slot(c, 8, () -> activity.startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)));
                });
            }
            Ui.heading(c, Ui.str(c, R.string.home_categories));
            for (FileKind kind : CATEGORIES) {
                Ui.item(c, () -> open(Route.CATEGORY, kind), null, () -> Ui.text(c, kindLabel(c, kind)));
            }
            // Collected as state from the saved folders flow. The heading appears only when the
            // list is not empty.
            List<FileItem> saved = (List<FileItem>) FlowStates.collect(c, container.savedFolders.builder.items).getValue();
            if (!saved.isEmpty()) Ui.heading(c, Ui.str(c, R.string.saved_folders));
            for (FileItem item : saved) {
                // A missing folder gets no click action and a "missing" label, but it can still be
                // removed.
                Ui.item(c, item.exists ? () -> open(Route.BROWSE, item.path) : null, null, () -> {
                    Ui.text(c, item.exists ? item.name : c.context.getString(R.string.missing, item.name));
                    Ui.slot(c, 4, () -> container.savedFolders.remove(item.path));
                });
            }
            // The renderer gets the analyzer's volume state and one callback for each tool route;
            // picking a volume opens ANALYZER with it.
            new ScreenContentRenderer(analyzerState, volume -> {
                open(Route.ANALYZER, volume);
                return Unit.INSTANCE;
            }, Ui.callback(() -> open(Route.DUPLICATES, null)), Ui.callback(() -> open(Route.EMPTY_FOLDERS, null)),
                    Ui.callback(() -> open(Route.CLEANER, null))).invoke(Scopes.ANY, c, 0);
        });
    }

    private void drawer(Composer c) {
        Ui.bar(c, () -> Ui.slot(c, 16, this::back));
        Ui.item(c, () -> open(Route.NETWORK, null), null, () -> Ui.text(c, Ui.str(c, R.string.net_title)));
        Ui.item(c, () -> open(Route.CLOUD, null), null, () -> Ui.text(c, Ui.str(c, R.string.cloud_title)));
        Ui.slot(c, 27, () -> open(Route.PRIVACY, null));
        Ui.slot(c, 29, () -> activity.inAppUpdateReview.requestReview(ran -> Unit.INSTANCE));
    }
}
