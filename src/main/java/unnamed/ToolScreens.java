/*
 * Composable screens for the trash, a storage analyzer and three file scans over internal storage,
 * plus the helpers that walk and measure folders. Each screen loads its data in Ui.load, keyed on
 * the container's changes value or on the volume root. The analyzer and the scans show a progress
 * indicator while their result is null. Screens enqueue restore, purge or delete requests on the
 * operation handler instead of changing files themselves. The scans share walk, which skips the
 * trash folder and does not enter leftover folders.
 */
package unnamed;

import biz.priradex.android.filemanager.R;
import kotlin.collections.ArraysKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The trash, the storage analyzer, and the duplicate, empty folder and leftover scans.
 */
public final class ToolScreens {
    /**
     * Folder names, compared in lower case, that walk does not enter and that the cleaner reports.
     */
    private static final List<String> LEFTOVER_FOLDERS = Arrays.asList("cache", ".cache", "tmp", "temp", ".thumbnails");

    /** What the trash holds; restore or purge the chosen items, or empty it. */
    public static void trash(Composer c, MainContent nav) {
        OperationHandler handler = nav.container.getOperationHandler();
        MutableStateValue items = Ui.state(c, Collections.emptyList());
        MutableStateValue chosen = Ui.state(c, Collections.emptyList());
        // Rerunning on each new changes value reloads the trash and clears the selection, so a
        // finished restore or purge does not leave stale items chosen.
        Ui.load(c, nav.container.changes.getValue(), () -> {
            items.setValue(nav.container.getTrashStore().loadAll());
            chosen.setValue(Collections.emptyList());
        });
        List<TrashItem> picked = (List<TrashItem>) chosen.getValue();
        Ui.bar(c, () -> {
            Ui.slot(c, 18, nav::back);
            Ui.slot(c, 3, null);
            if (!picked.isEmpty()) Ui.slot(c, 23, () -> handler.enqueue(new PurgeRequest(picked)));
        });
        Ui.row(c, Ui.FILL_WIDTH, () -> {
            if (!picked.isEmpty()) Ui.button(c, Ui.str(c, R.string.restore), () -> handler.enqueue(new RestoreRequest(picked)));
            // A null list asks for the whole trash to be purged.
            Ui.button(c, Ui.str(c, R.string.empty_trash), () -> handler.enqueue(new PurgeRequest(null)));
        });
        Ui.scroll(c, () -> {
            for (Object o : (List) items.getValue()) {
                TrashItem item = (TrashItem) o;
                // Tapping toggles the item in the chosen list; the check mark reflects picked from
                // this composition.
                Ui.item(c, () -> chosen.setValue(Ui.toggle(picked, item)), null, () -> Ui.text(c, (picked.contains(item) ? "✓ " : "")
                        + item.getEntry().getName() + "\n" + item.getEntry().getOriginalPath() + "  " + FormatUtils.formatDate(item.getEntry().getDeletedAt())));
            }
        });
    }

    /** The volume's sizes by category and its largest folders; more shows more folders. */
    public static void analyzer(Composer c, MainContent nav, Volume volume) {
        MutableStateValue result = Ui.state(c, null);
        MutableStateValue more = Ui.state(c, Boolean.FALSE);
        Ui.load(c, volume.getRootPath(), () -> {
            long[] byKind = new long[FileKind.values().length];
            Map<String, Long> folders = new LinkedHashMap<>();
            File[] children = volume.getRootPath().listFiles();
            // Only the root's direct children become folder rows; files lying directly in the root
            // count toward their kind's total but not in the folder list.
            for (File child : children != null ? children : new File[0]) {
                long size = size(child, byKind);
                if (child.isDirectory()) folders.put(child.getName(), size);
            }
            List<Map.Entry<String, Long>> largest = new ArrayList<>(folders.entrySet());
            largest.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            result.setValue(new Object[] {byKind, largest});
        });
        Ui.bar(c, () -> {
            Ui.slot(c, 18, nav::back);
            Ui.slot(c, 6, null);
            Ui.slot(c, 7, () -> more.setValue(!Boolean.TRUE.equals(more.getValue())));
        });
        Object[] sizes = (Object[]) result.getValue();
        // The load has not finished yet, so only a progress indicator is drawn.
        if (sizes == null) {
            ProgressIndicators.show(null, 0L, 0f, 0L, 0, 0f, c, 0, 63);
            return;
        }
        Ui.scroll(c, () -> {
            Ui.heading(c, volume.getLabel());
            for (FileKind kind : FileKind.values()) {
                long size = ((long[]) sizes[0])[kind.ordinal()];
                if (size > 0) Ui.text(c, MainContent.kindLabel(c, kind) + ": " + FormatUtils.formatSize(size));
            }
            Ui.heading(c, Ui.str(c, R.string.largest_folders));
            List<Map.Entry<String, Long>> largest = (List<Map.Entry<String, Long>>) sizes[1];
            // Shows the first 5 folders, or 20 after slot 7 toggles more; subList is capped at the
            // list size, so fewer folders are fine.
            for (Map.Entry<String, Long> folder : largest.subList(0, Math.min(largest.size(), Boolean.TRUE.equals(more.getValue()) ? 20 : 5))) {
                Ui.text(c, folder.getKey() + ": " + FormatUtils.formatSize(folder.getValue()));
            }
        });
    }

    /** The bytes of files under a file, added to their kind's total. */
    private static long size(File file, long[] byKind) {
        // Each file adds its length to its kind's total and returns it; a folder returns the sum
        // of its children, and an unreadable folder counts as 0.
        if (file.isFile()) {
            byKind[new FileWrapper(file).getKind().ordinal()] += file.length();
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        for (File child : children != null ? children : new File[0]) total += size(child, byKind);
        return total;
    }

    /** A scan of internal storage: lists what it found, in groups, and deletes the chosen files to the trash. */
    public static void scan(Composer c, MainContent nav, String tool) {
        // Scans always use the first volume's root.
        File root = ((List<Volume>) nav.container.volumes.getValue()).get(0).getRootPath();
        MutableStateValue groups = Ui.state(c, null);
        MutableStateValue chosen = Ui.state(c, Collections.emptyList());
        Ui.load(c, nav.container.changes.getValue(), () -> {
            // Duplicates come as many groups; empty-folder and cleaner results are wrapped as one
            // group, so the screen draws both shapes the same way.
            groups.setValue(tool.equals(Route.DUPLICATES) ? duplicates(root) : Collections.singletonList(leftovers(root, tool)));
            chosen.setValue(Collections.emptyList());
        });
        List<File> picked = (List<File>) chosen.getValue();
        int title = tool.equals(Route.DUPLICATES) ? R.string.tool_duplicates : tool.equals(Route.CLEANER) ? R.string.tool_cleaner : R.string.tool_empty_folders;
        Ui.bar(c, () -> {
            Ui.slot(c, 18, nav::back);
            Ui.text(c, Ui.str(c, title));
            if (!picked.isEmpty()) Ui.slot(c, 23, () -> {
                List<String> paths = new ArrayList<>();
                for (File f : picked) paths.add(f.getPath());
                // Chosen files go to the operation handler as one delete request of their paths.
                nav.container.getOperationHandler().enqueue(new DeleteRequest(paths, false));
            });
        });
        List<List<File>> found = (List<List<File>>) groups.getValue();
        if (found == null) {
            ProgressIndicators.show(null, 0L, 0f, 0L, 0, 0f, c, 0, 63);
        } else if (found.isEmpty() || found.get(0).isEmpty()) {
            Ui.heading(c, Ui.str(c, R.string.nothing_found));
        } else {
            Ui.scroll(c, () -> {
                for (List<File> group : found) {
                    // Each duplicate group is headed by its shared file size; a lone leftover
                    // group gets no heading.
                    if (found.size() > 1 || tool.equals(Route.DUPLICATES)) Ui.heading(c, FormatUtils.formatSize(group.get(0).length()));
                    for (File f : group) {
                        Ui.item(c, () -> chosen.setValue(Ui.toggle(picked, f)), null, () -> Ui.text(c, (picked.contains(f) ? "✓ " : "")
                                + f.getName() + "  " + FormatUtils.formatSize(f.isFile() ? f.length() : -1) + "\n" + f.getParent()));
                    }
                }
            });
        }
    }

    /** Every file and folder below a folder, the trash left out; leftover folders are not entered. */
    private static void walk(File dir, List<File> out) {
        File[] children = dir.listFiles();
        for (File child : children != null ? children : new File[0]) {
            // The trash folder is skipped with all its contents, at every level.
            if (child.getName().equals(TrashStore.TRASH_DIR)) continue;
            out.add(child);
            // A leftover folder is itself listed, but its contents are not, so the cleaner reports
            // it as a whole.
            if (child.isDirectory() && !LEFTOVER_FOLDERS.contains(child.getName().toLowerCase(Locale.ROOT))) walk(child, out);
        }
    }

    /** Files of equal size and equal content, in groups of two or more. */
    private static List<List<File>> duplicates(File root) {
        Map<String, List<File>> byContent = new LinkedHashMap<>();
        Map<Long, List<File>> bySize = new LinkedHashMap<>();
        List<File> all = new ArrayList<>();
        walk(root, all);
        // Empty files and folders never count as duplicates.
        for (File f : all) if (f.isFile() && f.length() > 0) bySize.computeIfAbsent(f.length(), k -> new ArrayList<>()).add(f);
        for (List<File> sameSize : bySize.values()) {
            // A size held by one file cannot have a duplicate, so only files sharing a size are
            // hashed. Example: a and b at 10 bytes and c at 7 bytes; c is skipped, and a and b
            // share the key "10:" plus digest only if their contents hash alike.
            if (sameSize.size() < 2) continue;
            for (File f : sameSize) byContent.computeIfAbsent(f.length() + ":" + digest(f), k -> new ArrayList<>()).add(f);
        }
        List<List<File>> groups = new ArrayList<>();
        for (List<File> group : byContent.values()) if (group.size() > 1) groups.add(group);
        return groups;
    }

    private static String digest(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[65536];
            // Reads in 64 KiB blocks until read returns no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) md.update(buffer, 0, n);
            return ArraysKt.joinToString(md.digest(), "", "", "", -1, "...", new ByteToHex((byte) 9));
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            // An unreadable file's key is its own path, which no other file has, so it forms no
            // group.
            return file.getPath();
        }
    }

    /** Empty folders, or the cleaner's leftovers: empty files, temporary files, cache and thumbnail folders. */
    private static List<File> leftovers(File root, String tool) {
        List<File> all = new ArrayList<>();
        List<File> found = new ArrayList<>();
        walk(root, all);
        for (File f : all) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            // Empty folders: a folder whose listing succeeds with no entries. Cleaner: empty
            // files, names ending .tmp or .temp or starting with ~, and folders named in
            // LEFTOVER_FOLDERS.
            boolean hit = tool.equals(Route.EMPTY_FOLDERS)
                    ? f.isDirectory() && f.list() != null && f.list().length == 0
                    : f.isFile() ? f.length() == 0 || name.endsWith(".tmp") || name.endsWith(".temp") || name.startsWith("~") : LEFTOVER_FOLDERS.contains(name);
            if (hit) found.add(f);
        }
        return found;
    }
}
