/*
 * Exercises the operation queue end to end under Robolectric. Each test builds files below a fresh
 * work folder on external storage, sends one request through run, and checks both the single event
 * the queue emits and the resulting files. Conflict and archive-password prompts that the handler
 * raises while a job runs are answered from inside run by conflict and password, which pick the
 * unanswered prompt and complete its deferred. tree flattens a folder into a path-to-content map,
 * so a whole result compares in one assertion. The last test runs the foreground service beside
 * the handler to check its notification, cancel action and self-stop.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import biz.priradex.android.filemanager.FileManagerApp
import biz.priradex.android.filemanager.ops.FileOperationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream
import org.apache.commons.compress.compressors.xz.XZCompressorOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.OutputStream

@RunWith(RobolectricTestRunner::class)
class FileOperationsTest {
    /**
     * Taken from the app's container, so tests drive the same handler that the service and screens
     * use.
     */
    private lateinit var handler: OperationHandler
    private lateinit var root: File

    @Before
    fun setUp() {
        handler = FileManagerApp.instance.container.operationHandler
        // Deleted and recreated before every test, so files left by an earlier test never change a
        // tree comparison.
        root = File(Environment.getExternalStorageDirectory(), "work").apply { deleteRecursively(); mkdirs() }
    }

    /**
     * Content defaults to the path itself, which keeps files distinct unless a test passes equal
     * text; parent folders are created first.
     */
    private fun file(path: String, text: String = path) =
        File(root, path).apply { parentFile!!.mkdirs(); writeText(text) }

    private fun dir(path: String) = File(root, path).apply { mkdirs() }

    /** Relative path -> content ("/" for folders) of everything below a folder. */
    private fun tree(top: File): Map<String, String> = top.walkTopDown().filter { it != top }
        .associate { it.relativeTo(top).path to if (it.isDirectory) "/" else it.readText() }

    /** Runs one request through the queue, answering its prompts, and returns its event. */
    private fun run(request: OperationRequest, prompts: suspend CoroutineScope.() -> Unit = {}): ProgressEvent =
        runBlocking {
            // The 30 second bound turns a prompt nobody answers, or an event that never comes,
            // into a TimeoutCancellationException instead of a hung test.
            withTimeout(30_000) {
                // UNDISPATCHED starts collecting jobEvents before enqueue runs, so a job that
                // finishes at once cannot emit its event before anyone listens; first() takes
                // exactly one event.
                val event = async(start = CoroutineStart.UNDISPATCHED) { handler.jobEvents.first() }
                handler.enqueue(request)
                // The prompts block runs after enqueue in the same scope, so it can wait for
                // prompts the running job raises while the event is still pending.
                prompts()
                event.await()
            }
        }

    private suspend fun conflict(choice: ConflictResolution, applyToAll: Boolean = false): ConflictInfo {
        // Skips a prompt whose deferred is already completed, so a second call waits for the next
        // conflict instead of answering the last one again while it is still the current value.
        val info = handler.pendingConflict.filterNotNull().filter { !it.deferred.isCompleted }.first()
        // The pair is the chosen resolution and whether it also answers every later conflict in
        // the same job.
        info.deferred.complete(choice to applyToAll)
        return info
    }

    private suspend fun password(answer: String?): CharsRequest {
        val request = handler.pendingArchiveKeyRequest.filterNotNull().filter { !it.deferred.isCompleted }.first()
        // A null answer stands for a cancelled prompt; otherwise the text goes over as chars.
        request.deferred.complete(answer?.toCharArray())
        return request
    }

    @Test
    fun copyPutsCopiesBesideTheOriginals() {
        file("src/a.txt"); file("src/sub/b.txt")
        val event = run(MoveOrCopyRequest(listOf(File(root, "src").path), dir("dest").path, false))
        // The count is 1 because the one selected folder is counted, not the two files inside it.
        assertEquals(ProgressEvent.Completed(OperationKind.COPY, 1, false), event)
        assertEquals(tree(File(root, "src")), tree(File(root, "dest/src")))
        assertTrue(File(root, "src/a.txt").exists())
    }

    @Test
    fun moveRenamesOnOneVolume() {
        val a = file("a.txt", "alpha")
        val event = run(MoveOrCopyRequest(listOf(a.path), dir("dest").path, true))
        assertEquals(ProgressEvent.Completed(OperationKind.MOVE, 1, false), event)
        assertFalse(a.exists())
        assertEquals("alpha", File(root, "dest/a.txt").readText())
    }

    @Test
    fun conflictsKeepBothOverwriteMergingFoldersOrCancel() {
        file("src/report.pdf", "new"); file("src/README", "new"); file("src/f/one.txt", "new")
        file("dest/report.pdf", "old"); file("dest/README", "old"); file("dest/f/two.txt", "old")
        val sources = listOf("report.pdf", "README").map { File(root, "src/$it").path }
        val seen = mutableListOf<String>()
        // With KEEP_BOTH applied to all, only report.pdf prompts; README reuses the answer. The
        // suffix goes before the extension for report.pdf and at the end for README, which has
        // none.
        run(MoveOrCopyRequest(sources, File(root, "dest").path, false)) {
            seen += conflict(ConflictResolution.KEEP_BOTH, applyToAll = true).name
        }
        assertEquals(listOf("report.pdf"), seen)
        assertEquals("new", File(root, "dest/report (1).pdf").readText())
        assertEquals("new", File(root, "dest/README (1)").readText())
        assertEquals("old", File(root, "dest/report.pdf").readText())

        // Both sides hold a folder f; OVERWRITE on a folder merges, so one.txt is added and
        // two.txt is kept.
        run(MoveOrCopyRequest(listOf(File(root, "src/f").path), File(root, "dest").path, false)) {
            conflict(ConflictResolution.OVERWRITE)
        }
        assertEquals(mapOf("one.txt" to "new", "two.txt" to "old"), tree(File(root, "dest/f")))
        // The first prompt is the folder f, answered OVERWRITE. The second is one.txt, which now
        // exists in dest/f; it is answered CANCEL, so the moved source file stays in place.
        run(MoveOrCopyRequest(listOf(File(root, "src/f").path), File(root, "dest").path, true)) {
            conflict(ConflictResolution.OVERWRITE); conflict(ConflictResolution.CANCEL)
        }
        assertEquals("new", File(root, "src/f/one.txt").readText())

        // Cancelling the only conflict still gives Completed, with a count of 0, and the source is
        // left untouched.
        val event = run(MoveOrCopyRequest(listOf(File(root, "src/README").path), File(root, "dest").path, true)) {
            conflict(ConflictResolution.CANCEL)
        }
        assertEquals(ProgressEvent.Completed(OperationKind.MOVE, 0, false), event)
        assertTrue(File(root, "src/README").exists())
    }

    @Test
    fun deleteMovesToTheTrashAndRestoreAvoidsATakenPath() {
        val doc = file("docs/note.txt", "first")
        // Without permanent the delete goes to the trash, so the store gets one item that keeps
        // the original path.
        run(DeleteRequest(listOf(doc.path)))
        assertFalse(doc.exists())
        val store = FileManagerApp.instance.container.trashStore
        val item = store.loadAll().single()
        assertEquals(doc.path, item.entry.originalPath)
        assertEquals("first", item.file.readText())
        assertTrue(item.file.path.contains("/.filemanager_trash/"))

        file("docs/note.txt", "second")
        // docs/note.txt is taken by the new "second" file, so the restore writes to "note (1).txt"
        // and removes the item from the store.
        assertEquals(ProgressEvent.Completed(OperationKind.RESTORE, 1, false), run(RestoreRequest(listOf(item))))
        assertEquals("first", File(root, "docs/note (1).txt").readText())
        assertEquals("second", doc.readText())
        assertTrue(store.loadAll().isEmpty())
    }

    @Test
    fun permanentDeleteAndPurgeLeaveNothing() {
        val a = file("a.txt"); val b = file("dir/b.txt")
        // permanent = true skips the trash, so the store stays empty.
        run(DeleteRequest(listOf(a.path), permanent = true))
        assertFalse(a.exists())
        val store = FileManagerApp.instance.container.trashStore
        assertTrue(store.loadAll().isEmpty())
        // Deleting a folder makes one trash item, not one per file inside it.
        run(DeleteRequest(listOf(b.parentFile!!.path)))
        assertEquals(1, store.loadAll().size)
        // A null target purges everything; the count of 1 is that single folder item, and the
        // trash folder on disk ends up empty too.
        assertEquals(ProgressEvent.Completed(OperationKind.PURGE, 1, false), run(PurgeRequest(null)))
        assertTrue(store.loadAll().isEmpty())
        assertTrue(File(Environment.getExternalStorageDirectory(), ".filemanager_trash").list()!!.isEmpty())
    }

    @Test
    fun everyFormatRoundTrips() {
        file("pack/a.txt", "alpha"); file("pack/sub/b.txt", "beta"); dir("pack/empty")
        val expected = tree(File(root, "pack"))
        // Each format gets its own out folder. Extraction creates a folder named after the
        // archive's base name, so the packed tree, with its empty folder, sits at
        // out/archive/pack.
        for (format in CompressionMethod.values()) {
            val out = dir("out-${format.name}")
            val event = run(CompressRequest(listOf(File(root, "pack").path), out.path, "archive", format))
            assertEquals(ProgressEvent.Completed(OperationKind.COMPRESS, 1, false), event)
            val archive = File(out, "archive.${format.extension}")
            run(ExtractRequest(archive.path, out.path))
            assertEquals(format.name, expected, tree(File(out, "archive/pack")))
        }
    }

    @Test
    fun passwordZipAsksAgainAfterAWrongPassword() {
        file("secret/s.txt", "hidden")
        val event = run(CompressRequest(listOf(File(root, "secret").path), root.path, "locked", CompressionMethod.ZIP, "pw"))
        assertEquals(ProgressEvent.Completed(OperationKind.COMPRESS, 1, true), event)
        val retries = mutableListOf<Boolean>()
        val zip = File(root, "locked.zip")
        run(ExtractRequest(zip.path, dir("x").path)) {
            // The first prompt has retry false; after the wrong answer the handler asks again with
            // retry true, and the right password finishes the extraction.
            retries += password("wrong").retry
            retries += password("pw").retry
        }
        assertEquals(listOf(false, true), retries)
        assertEquals("hidden", File(root, "x/locked/secret/s.txt").readText())

        // Cancelling the password prompt ends with Done rather than Completed or Failed.
        val cancelled = run(ExtractRequest(zip.path, dir("y").path)) { password(null) }
        assertEquals(ProgressEvent.Done(OperationKind.EXTRACT), cancelled)
    }

    @Test
    fun splitSevenZipJoinsItsVolumesAndAsksAgainAfterAWrongPassword() {
        // 5000 bytes make an archive that splits into two non-empty halves.
        file("seven/a.txt", "a".repeat(5000))
        run(CompressRequest(listOf(File(root, "seven").path), root.path, "set", CompressionMethod.SEVEN_ZIP, "pw"))
        val bytes = File(root, "set.7z").readBytes()
        val parts = dir("parts")
        // The halves are named as numbered volumes. Extracting from .001 reads both, and the
        // output folder is named with only the .001 stripped, so it is set.7z.
        File(parts, "set.7z.001").writeBytes(bytes.copyOfRange(0, bytes.size / 2))
        File(parts, "set.7z.002").writeBytes(bytes.copyOfRange(bytes.size / 2, bytes.size))
        val retries = mutableListOf<Boolean>()
        run(ExtractRequest(File(parts, "set.7z.001").path, parts.path)) {
            retries += password("wrong").retry
            retries += password("pw").retry
        }
        assertEquals(listOf(false, true), retries)
        assertEquals(mapOf("seven" to "/", "seven/a.txt" to "a".repeat(5000)), tree(File(parts, "set.7z")))
    }

    @Test
    fun rarAndSingleFileArchivesExtract() {
        val rar = File(root, "r.rar")
        // Names ending in "/" become directory entries with no data; the other two entries store
        // their bytes as-is.
        rar.writeBytes(Rar4Fixture.build(arrayOf("docs/", "docs/a.txt", "b.txt"), arrayOf(null, "A".toByteArray(), "B".toByteArray())))
        run(ExtractRequest(rar.path, root.path))
        assertEquals(mapOf("docs" to "/", "docs/a.txt" to "A", "b.txt" to "B"), tree(File(root, "r")))

        // Constructor references turn each compressor class into a stream wrapper. A single-file
        // archive extracts into a folder named after the file without its last extension, holding
        // one file of that same name: notes-gz.txt.gz gives notes-gz.txt/notes-gz.txt.
        val compressors = mapOf<String, (OutputStream) -> OutputStream>(
            "gz" to ::GzipCompressorOutputStream, "bz2" to ::BZip2CompressorOutputStream, "xz" to ::XZCompressorOutputStream,
        )
        for ((ext, compressor) in compressors) {
            val single = File(root, "notes-$ext.txt.$ext")
            compressor(single.outputStream()).use { it.write("text $ext".toByteArray()) }
            run(ExtractRequest(single.path, root.path))
            assertEquals("text $ext", File(root, "notes-$ext.txt/notes-$ext.txt").readText())
        }
    }

    @Test
    fun unsafeEntryPathsAreSkipped() {
        val zip = File(root, "evil.zip")
        // zip4j writes the entry names as given, including a parent-folder escape and an absolute
        // path.
        ZipOutputStream(zip.outputStream()).use { out ->
            for (name in listOf("../escape.txt", "/abs.txt", "ok.txt")) {
                out.putNextEntry(ZipParameters().apply { fileNameInZip = name })
                out.write(name.toByteArray())
                out.closeEntry()
            }
        }
        run(ExtractRequest(zip.path, dir("in").path))
        // Only ok.txt comes out; the other two entries are dropped and nothing is written outside
        // the target folder.
        assertEquals(mapOf("ok.txt" to "ok.txt"), tree(File(root, "in/evil")))
        assertFalse(File(root, "in/escape.txt").exists())
    }

    @Test
    fun unknownArchiveTypeFails() {
        val odd = file("data.abc")
        val event = run(ExtractRequest(odd.path, root.path))
        // The failure message names the file whose type was not recognised.
        assertEquals(ProgressEvent.Failed(OperationKind.EXTRACT, "Unsupported archive: data.abc"), event)
    }

    @Test
    fun backupCopiesTheApkToDownloads() {
        val apk = file("base.apk", "apk bytes")
        // The label holds ':' and '/'. The backup name replaces each of them with '_', keeps the
        // space, then appends '_' and the package name under Downloads/AppBackups.
        val app = InstalledApp("Notes: A/B", "com.example.notes", "", apk.path, apk.length())
        assertEquals(ProgressEvent.Completed(OperationKind.BACKUP_APK, 1, false), run(BackupRequest(listOf(app))))
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertEquals("apk bytes", File(downloads, "AppBackups/Notes_ A_B_com.example.notes.apk").readText())
    }

    @Test
    fun serviceShowsProgressCancelsTheRunningRequestAndStopsWhenDrained() {
        val context = FileManagerApp.instance as Context
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        file("src/a.txt"); file("dest/a.txt")
        val controller = Robolectric.buildService(FileOperationService::class.java).create()
        val event = run(MoveOrCopyRequest(listOf(File(root, "src/a.txt").path), File(root, "dest").path, false)) {
            // Waiting for the conflict prompt, which is never answered, keeps the copy running and
            // blocked, so its notification stays up.
            handler.pendingConflict.filterNotNull().first()
            val deadline = System.currentTimeMillis() + 10_000
            // The notification with id 10 is polled until its title reads "Copying…", with a 10
            // second deadline.
            while (notifications.getNotification(10)?.extras?.getString(Notification.EXTRA_TITLE) != "Copying…") {
                assertTrue(System.currentTimeMillis() < deadline)
                Thread.sleep(20)
            }
            // The cancel action ends the running request, including its open prompt, and the
            // request's event becomes Done.
            controller.get().onStartCommand(Intent("biz.priradex.android.filemanager.action.CANCEL_OP"), 0, 1)
        }
        assertEquals(ProgressEvent.Done(OperationKind.COPY), event)
        // The queue still runs later requests after a cancel.
        assertEquals(ProgressEvent.Completed(OperationKind.COPY, 1, false),
            run(MoveOrCopyRequest(listOf(file("b.txt").path), File(root, "dest").path, false)))
        val deadline = System.currentTimeMillis() + 10_000
        // Once the queue is drained the service stops itself; the loop polls for that with a 10
        // second deadline.
        while (!shadowOf(controller.get()).isStoppedBySelf) {
            assertTrue(System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }

        // Progress of 17 out of 40 is scaled to a maximum of 1000: 17 * 1000 / 40 = 425. A PURGE
        // is titled "Deleting…".
        val data = ProgressNotificationData(OperationKind.PURGE, "x", false, 0, 0, 17, 40)
        val extras = controller.get().buildNotification(data).extras
        assertEquals("Deleting…", extras.getString(Notification.EXTRA_TITLE))
        assertEquals(425, extras.getInt(Notification.EXTRA_PROGRESS))
        assertEquals(1000, extras.getInt(Notification.EXTRA_PROGRESS_MAX))
    }
}
