/*
 * Draws one screen of files for either a folder path or a file kind, and lists it again whenever
 * the route argument or the app's change counter moves. The selection lives in the browser store
 * and drives a row of copy, move, delete and compress actions. Copy and move only fill the app
 * clipboard; a later paste or save-shared button enqueues the actual request. One panel string
 * chooses which extra panel shows (more, pattern, delete, compress, details), and taps open
 * entries by their kind. Installed-app backup is a second screen drawn here.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import biz.priradex.android.filemanager.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlinx.coroutines.Dispatchers;

/**
 * A folder's files, or a category's on internal storage: open, select (also by a name pattern), copy
 * or move and paste, delete, compress, share, details, and saving shared items here.
 */
public final class BrowserScreen {
    /** Folders first, then by name. */
    private static final Comparator<FileEntry> ORDER = Comparator.comparing((FileEntry e) -> !e.isDirectory())
            .thenComparing(e -> e.getName().toLowerCase(Locale.ROOT));

    public static void show(Composer c, MainContent nav, Route route) {
        AppContainer app = nav.container;
        OperationHandler handler = app.getOperationHandler();
        // A BROWSE route carries a folder path; any other route carries a FileKind, and folder
        // stays null, which hides paste, saving shared items and saving the folder.
        String folder = route.kind.equals(Route.BROWSE) ? (String) route.arg : null;
        UserDataStore store = nav.browserStore;
        MutableStateValue entries = Ui.state(c, null);
        MutableStateValue panel = Ui.state(c, null);
        MutableStateValue menuOpen = Ui.state(c, Boolean.FALSE);
        MutableStateValue target = Ui.state(c, null);
        // The load key joins the route argument with the change count, for example "/sdcard#3", so
        // a finished request that bumps changes to 4 makes the key differ and the folder is listed
        // again.
        Ui.load(c, route.arg + "#" + app.changes.getValue(), () -> entries.setValue(folder != null ? list(folder) : category(app, (FileKind) route.arg)));
        // A folder of its own starts with nothing selected.
        Effects.launched(c, route.arg, Dispatchers.getMain(), new CoroutineWorker(store, store.selection, null, (byte) 6));
        // Read once per composition, so the toggles and actions below see the selection as of this
        // pass.
        List<FileEntry> selection = (List<FileEntry>) store.selection.getValue();

        Ui.bar(c, () -> {
            Ui.slot(c, 18, nav::back);
            Ui.text(c, folder != null ? new File(folder).getName() : MainContent.kindLabel(c, (FileKind) route.arg));
            // The more button toggles: tapping it while the more panel shows closes it, otherwise
            // it replaces whatever panel is open.
            Ui.slot(c, 5, () -> panel.setValue("more".equals(panel.getValue()) ? null : "more"));
        });
        List<Uri> shared = (List<Uri>) app.sharedUris.getValue();
        // Shared items become copy sources by their URI strings, and the shared list is emptied
        // right after queuing, so the button goes away.
        if (folder != null && !shared.isEmpty()) {
            Ui.button(c, Ui.str(c, R.string.save_shared_here), () -> {
                List<String> sources = new ArrayList<>();
                for (Uri uri : shared) sources.add(uri.toString());
                handler.enqueue(new MoveOrCopyRequest(sources, folder, false));
                app.handleSharedUris(Collections.emptyList());
            });
        }
        MoveOrCopyRequest clip = (MoveOrCopyRequest) app.clipboard.getValue();
        if (folder != null && clip != null) {
            Ui.button(c, Ui.str(c, R.string.paste_here), () -> {
                // The paste keeps the clipboard's sources and move flag but takes this folder as
                // its destination, then empties the clipboard, so each clipboard is pasted only
                // once.
                handler.enqueue(new MoveOrCopyRequest(clip.getSources(), folder, clip.isMove()));
                app.clipboard.setValue(null);
            });
        }
        if (!selection.isEmpty()) {
            Ui.row(c, Ui.FILL_WIDTH, () -> {
                Ui.text(c, c.context.getString(R.string.selected_count, selection.size()));
                Ui.button(c, Ui.str(c, R.string.copy), () -> cut(app, selection, false));
                Ui.button(c, Ui.str(c, R.string.move), () -> cut(app, selection, true));
                // Delete does not act at once; it opens the delete panel, where trash or permanent
                // deletion is chosen.
                Ui.slot(c, 23, () -> panel.setValue("delete"));
                Ui.button(c, Ui.str(c, R.string.compress), () -> panel.setValue("compress"));
            });
        }
        panels(c, nav, (String) panel.getValue(), panel, entries, folder);
        entryMenu(c, nav, (String) panel.getValue(), panel, menuOpen, (FileEntry) target.getValue());
        List<FileEntry> list = (List<FileEntry>) entries.getValue();
        // A null list means the load has not set anything yet; an empty folder instead gives an
        // empty list and no rows.
        if (list == null) {
            ProgressIndicators.show(null, 0L, 0f, 0L, 0, 0f, c, 0, 63);
            return;
        }
        Ui.scroll(c, () -> {
            for (FileEntry e : list) {
                // A tap opens the entry and the second handler toggles it in the selection; the
                // slot remembers the entry as the target and opens its menu.
                Ui.item(c, () -> open(nav, e), () -> store.selection.setValue(Ui.toggle(selection, e)), () -> {
                    Thumbnails.show(e, 40f, c, 0, 0);
                    Ui.text(c, (selection.contains(e) ? "✓ " : "") + e.getName());
                    Ui.slot(c, 7, () -> {
                        target.setValue(e);
                        menuOpen.setValue(Boolean.TRUE);
                    });
                });
            }
        });
    }

    /** An entry's action menu (ScreenContentRenderer variant 2) while menuOpen holds, and its details (variant 3) while the panel is "details". */
    static void entryMenu(Composer c, MainContent nav, String panel, MutableStateValue state, MutableStateValue menuOpen, FileEntry entry) {
        // Nothing shows until an entry has been picked through its menu slot.
        if (entry == null) return;
        String parent = new File(entry.getFmPath()).getParent();
        Runnable showFolder = () -> nav.open(Route.BROWSE, parent);
        // The menu and the details each keep what they remember in a group of their own.
        c.startReplaceGroup(Boolean.TRUE.equals(menuOpen.getValue()) ? 1 : 0);
        if (Boolean.TRUE.equals(menuOpen.getValue())) {
            // Copy from the menu puts a single-path, non-move request on the clipboard with an
            // empty destination, which a paste fills in.
            new ScreenContentRenderer(Ui.callback(() -> nav.container.clipboard.setValue(new MoveOrCopyRequest(Collections.singletonList(entry.getFmPath()), "", false))),
                    Ui.callback(() -> ShareProvider.share(nav.activity, entry, Ui.str(c, R.string.share_chooser))),
                    Ui.callback(() -> state.setValue("details")), Ui.callback(showFolder), menuOpen, (byte) 2).invoke(Scopes.ANY, c, 0);
        }
        c.endGroup(false);
        if ("details".equals(panel)) {
            Ui.slot(c, 16, () -> state.setValue(null));
            // Folders get no open action in the details; for a file, the callback opens it the
            // same way a tap does.
            new ScreenContentRenderer(entry, new ClipboardHelper(nav.activity), nav.activity, Ui.callback(showFolder),
                    entry.isDirectory() ? null : Ui.callback(() -> open(nav, entry)), (byte) 3).invoke(Scopes.ANY, c, 0);
        }
    }

    private static void panels(Composer c, MainContent nav, String panel, MutableStateValue state, MutableStateValue entries, String folder) {
        if (panel == null) return;
        // Each panel keeps what it remembers in a group of its own.
        c.startReplaceGroup(panel.hashCode());
        AppContainer app = nav.container;
        UserDataStore store = nav.browserStore;
        List<String> paths = new ArrayList<>();
        // The paths are taken from the selection as it stands when the panel draws, so delete and
        // compress act on that selection.
        for (Object e : (List) store.selection.getValue()) paths.add(((FileEntry) e).getFmPath());
        Runnable close = () -> state.setValue(null);
        switch (panel) {
            case "more":
                Ui.item(c, () -> state.setValue("pattern"), null, () -> Ui.slot(c, 24, null));
                Ui.item(c, () -> nav.open(Route.APPS, null), null, () -> Ui.text(c, Ui.str(c, R.string.backup_apps)));
                if (folder != null) Ui.item(c, () -> {
                    app.savedFolders.add(folder);
                    close.run();
                }, null, () -> Ui.text(c, Ui.str(c, R.string.save_folder)));
                break;
            case "pattern": {
                MutableStateValue pattern = Ui.state(c, "");
                Ui.slot(c, 24, null);
                Ui.slot(c, 25, null);
                Ui.field(c, pattern, null);
                Ui.row(c, Ui.FILL_WIDTH, () -> {
                    Ui.button(c, Ui.str(c, R.string.ok), () -> {
                        // Matching runs against the names in the current listing, and the matches
                        // replace the selection rather than add to it; for example, *.jpg picks
                        // photo.JPG but not photo.jpg.bak.
                        Pattern glob = glob((String) pattern.getValue());
                        List<FileEntry> chosen = new ArrayList<>();
                        for (Object e : (List) entries.getValue()) {
                            if (glob.matcher(((FileEntry) e).getName()).matches()) chosen.add((FileEntry) e);
                        }
                        store.selection.setValue(chosen);
                        close.run();
                    });
                    Ui.button(c, Ui.str(c, R.string.cancel), close);
                });
                break;
            }
            case "delete":
                Ui.row(c, Ui.FILL_WIDTH, () -> {
                    Ui.button(c, Ui.str(c, R.string.move_to_trash), () -> delete(app, store, paths, false, close));
                    Ui.button(c, Ui.str(c, R.string.delete_permanently), () -> delete(app, store, paths, true, close));
                    Ui.button(c, Ui.str(c, R.string.cancel), close);
                });
                break;
            case "compress": {
                MutableStateValue format = Ui.state(c, CompressionMethod.ZIP);
                MutableStateValue name = Ui.state(c, "archive");
                MutableStateValue password = Ui.state(c, "");
                Ui.row(c, Ui.FILL_WIDTH, () -> {
                    for (CompressionMethod m : CompressionMethod.values()) {
                        Ui.button(c, (m == format.getValue() ? "✓ " : "") + m.getExtension(), () -> format.setValue(m));
                    }
                });
                Ui.field(c, name, Ui.str(c, R.string.archive_name));
                // Only ZIP and 7z get a password field; for other formats the request gets null,
                // even if a password was typed before switching format.
                boolean locks = format.getValue() == CompressionMethod.ZIP || format.getValue() == CompressionMethod.SEVEN_ZIP;
                if (locks) Ui.field(c, password, Ui.str(c, R.string.archive_password));
                Ui.row(c, Ui.FILL_WIDTH, () -> {
                    Ui.button(c, Ui.str(c, R.string.ok), () -> {
                        // With no folder, as on a category screen, the archive goes into the
                        // parent of the first selected item, which needs at least one path to be
                        // selected.
                        String into = folder != null ? folder : new File(paths.get(0)).getParent();
                        app.getOperationHandler().enqueue(new CompressRequest(paths, into, (String) name.getValue(),
                                (CompressionMethod) format.getValue(), locks ? (String) password.getValue() : null));
                        UserDataStore.dispatch(store, ClearAction.INSTANCE);
                        close.run();
                    });
                    Ui.button(c, Ui.str(c, R.string.cancel), close);
                });
                break;
            }
        }
        c.endGroup(false);
    }

    private static void cut(AppContainer app, List<FileEntry> selection, boolean move) {
        List<String> paths = new ArrayList<>();
        for (FileEntry e : selection) paths.add(e.getFmPath());
        // The destination is left empty because a paste supplies it.
        app.clipboard.setValue(new MoveOrCopyRequest(paths, "", move));
    }

    private static void delete(AppContainer app, UserDataStore store, List<String> paths, boolean permanent, Runnable close) {
        // The request is queued, then the selection is cleared and the panel closed.
        app.getOperationHandler().enqueue(new DeleteRequest(paths, permanent));
        UserDataStore.dispatch(store, ClearAction.INSTANCE);
        close.run();
    }

    /** A name pattern where * stands for any run of characters and ? for one; case is ignored. */
    static Pattern glob(String pattern) {
        StringBuilder regex = new StringBuilder();
        // The split cuts just before and after each * and ?, so a*b? becomes a, *, b, ?; literal
        // parts are quoted so that dots and brackets match only themselves.
        for (String part : pattern.split("((?<=[*?])|(?=[*?]))")) {
            regex.append(part.equals("*") ? ".*" : part.equals("?") ? "." : Pattern.quote(part));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
    }

    /** Opens an entry by its kind: a folder, text, media, a database, or an archive to extract beside it. */
    static void open(MainContent nav, FileEntry entry) {
        String path = entry.getFmPath();
        String extension = entry.getExtension();
        // The checks run in order, so a folder wins first and a .db or .sqlite file opens as a
        // database before its kind is looked at; any other kind does nothing.
        if (entry.isDirectory()) {
            nav.open(Route.BROWSE, path);
        } else if (extension.equals("db") || extension.equals("sqlite")) {
            nav.open(Route.DATABASE, path);
        } else if (entry.getKind() == FileKind.TEXT) {
            nav.open(Route.TEXT, path);
        } else if (entry.getKind() == FileKind.AUDIO || entry.getKind() == FileKind.VIDEOS) {
            nav.open(Route.PLAYER, path);
        } else if (entry.getKind() == FileKind.IMAGES) {
            nav.open(Route.MEDIA, path);
        } else if (entry.getKind() == FileKind.ARCHIVES) {
            // Archives are not viewed; they are extracted beside themselves through the operation
            // queue.
            nav.container.getOperationHandler().enqueue(new ExtractRequest(path, new File(path).getParent()));
        }
    }

    private static List<FileEntry> list(String folder) {
        List<FileEntry> list;
        try {
            // An unreadable folder lists as empty rather than failing the screen.
            list = new ArrayList<>(new FileWrapper(new File(folder)).children());
        } catch (IOException e) {
            list = new ArrayList<>();
        }
        list.sort(ORDER);
        return list;
    }

    /** The files of one kind on internal storage, hidden folders left out. */
    private static List<FileEntry> category(AppContainer app, FileKind kind) {
        List<FileEntry> found = new ArrayList<>();
        // Categories scan only the first volume in the list, from its root down.
        walk(((List<Volume>) app.volumes.getValue()).get(0).getRoot(), kind, found);
        found.sort(ORDER);
        return found;
    }

    private static void walk(FileEntry dir, FileKind kind, List<FileEntry> found) {
        try {
            for (FileEntry child : dir.children()) {
                // Dot names are skipped before the folder check, so hidden folders are never
                // walked into.
                if (child.getName().startsWith(".")) continue;
                if (child.isDirectory()) walk(child, kind, found);
                else if (child.getKind() == kind) found.add(child);
            }
        } catch (IOException ignored) {
            // An unreadable folder adds nothing.
        }
    }

    /** The installed apps; a tap backs one up to Download/AppBackups. */
    public static void apps(Composer c, MainContent nav) {
        Ui.bar(c, () -> {
            Ui.slot(c, 18, nav::back);
            Ui.text(c, Ui.str(c, R.string.backup_apps));
        });
        MutableStateValue apps = Ui.state(c, Collections.emptyList());
        // Loaded under a fixed key, so only once; the list is empty until the load sets it.
        Ui.load(c, "apps", () -> apps.setValue(installed(nav.activity.getPackageManager())));
        Ui.scroll(c, () -> {
            for (Object o : (List) apps.getValue()) {
                InstalledApp app = (InstalledApp) o;
                // A tap queues a backup of just that one app.
                Ui.item(c, () -> nav.container.getOperationHandler().enqueue(new BackupRequest(Collections.singletonList(app))), null,
                        () -> Ui.text(c, app.getLabel() + "  " + FormatUtils.formatSize(app.getSize())));
            }
        });
    }

    private static List<InstalledApp> installed(PackageManager pm) {
        List<InstalledApp> apps = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Apps without a source path are skipped, because their size and their backup both
            // come from that file.
            if (info.sourceDir == null) continue;
            String version;
            try {
                version = pm.getPackageInfo(info.packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // A package that can no longer be found gets an empty version string.
                version = null;
            }
            apps.add(new InstalledApp(String.valueOf(info.loadLabel(pm)), info.packageName, version != null ? version : "",
                    info.sourceDir, new File(info.sourceDir).length()));
        }
        apps.sort(Comparator.comparing(a -> a.getLabel().toLowerCase(Locale.ROOT)));
        return apps;
    }
}
