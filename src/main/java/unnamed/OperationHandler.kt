/*
 * Queues file operations (move or copy, delete, compress, extract, APK backup, trash restore and
 * purge) and runs them one at a time on the given scope. The UI sees their progress, conflicts and
 * password prompts as flows. enqueue starts the service and drops the request into an unbounded
 * channel; a loop started in init takes each request and runs runOperation as a child job, waiting
 * for it before taking the next. runOperation picks the worker for the request type, publishes
 * progress through a ProgressReporter into pendingDialog, and finally emits a Completed, Done or
 * Failed event. The workers share copyEntry, copyStream, deleteRecursive and countEntries.
 * Conflict and password prompts suspend on a CompletableDeferred held in a state flow until the UI
 * completes it, and an apply-to-all conflict answer is cached only until the next operation
 * starts.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Environment
import biz.priradex.android.filemanager.R
import biz.priradex.android.filemanager.ops.FileOperationService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream
import org.apache.commons.compress.compressors.xz.XZCompressorInputStream
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * context is used to start the service and to build error strings, repository holds the trash
 * records and settings does archive creation and extraction; the scope hosts the single queue loop
 * for the handler's lifetime.
 */
class OperationHandler(
    private val context: Context,
    scope: CoroutineScope,
    private val repository: TrashStore,
    private val settings: ArchiveHandler,
) {
    /**
     * Holds the child job of the request now running and is null between requests; cancelling it
     * ends only that request, which runOperation then reports as Done.
     */
    @JvmField var currentJob: Job? = null

    // When set and returning true, new requests are not queued
    var isBlocked: (() -> Boolean)? = null

    /**
     * Progress snapshot of the running operation, written by its ProgressReporter and reset to
     * null when the operation ends for any reason.
     */
    private val pendingSource = MutableStateFlow<ProgressNotificationData?>(null)
    val pendingDialog: StateFlow<ProgressNotificationData?> = pendingSource

    /**
     * Non-null only while resolveConflict is waiting for the user's answer.
     */
    private val conflictState = MutableStateFlow<ConflictInfo?>(null)
    val pendingConflict: StateFlow<ConflictInfo?> = conflictState

    /**
     * Non-null only while requestPassword is waiting for the user's answer.
     */
    private val archiveKeyState = MutableStateFlow<CharsRequest?>(null)
    val pendingArchiveKeyRequest: StateFlow<CharsRequest?> = archiveKeyState

    /**
     * With no collectors an event is dropped; with collectors, up to 8 undelivered events buffer
     * before emit suspends the finishing operation.
     */
    private val events = MutableSharedFlow<ProgressEvent>(extraBufferCapacity = 8)
    val jobEvents: SharedFlow<ProgressEvent> = events

    /**
     * Incremented once per finished request, whether it completed, failed or was cancelled.
     */
    private val operationCount = MutableStateFlow(0L)
    val activeJobCount: StateFlow<Long> = operationCount

    /**
     * Unlimited capacity means trySend in enqueue never fails for lack of room.
     */
    private val queue = Channel<OperationRequest>(Channel.UNLIMITED)

    /**
     * Set true by enqueue and back to false by the queue loop once no request is waiting.
     */
    private val serviceRunningState = MutableStateFlow(false)
    val serviceRunning: StateFlow<Boolean> = serviceRunningState

    init {
        scope.launch {
            // Because join waits for each job, requests run strictly in arrival order and never
            // overlap.
            for (request in queue) {
                // Each request runs as a child job, so cancelling it leaves this loop alive.
                val job = launch { runOperation(request) }
                currentJob = job
                job.join()
                currentJob = null
                // Checked after the job ends, so a request that arrived during the job keeps the
                // flag true.
                if (queue.isEmpty) serviceRunningState.value = false
            }
        }
    }

    fun enqueue(request: OperationRequest) {
        val blocked = isBlocked
        // A blocked request is dropped, not deferred.
        if (blocked != null && blocked()) return
        serviceRunningState.value = true
        val intent = Intent(context, FileOperationService::class.java)
        try {
            // On recent Android versions startService throws when the app is in the background;
            // the foreground variant is then tried and any failure there is ignored.
            context.startService(intent)
        } catch (e: Exception) {
            try {
                context.startForegroundService(intent)
            } catch (ignored: Exception) {
            }
        }
        // The request is queued even if neither service start succeeded.
        queue.trySend(request)
    }

    suspend fun runOperation(token: OperationRequest) {
        val kind = when (token) {
            is MoveOrCopyRequest -> if (token.isMove) OperationKind.MOVE else OperationKind.COPY
            is DeleteRequest   -> OperationKind.DELETE
            is CompressRequest -> OperationKind.COMPRESS
            is ExtractRequest  -> OperationKind.EXTRACT
            is BackupRequest   -> OperationKind.BACKUP_APK
            is RestoreRequest     -> OperationKind.RESTORE
            is PurgeRequest       -> OperationKind.PURGE
        }
        // The reporter writes into pendingSource; an initial state is published before the worker
        // starts counting.
        val completable = ProgressReporter(pendingSource, kind)
        completable.publish(true)
        // Clears an apply-to-all conflict answer left over from the previous operation.
        cachedConflict = null

        try {
            val count = when (token) {
                is MoveOrCopyRequest -> moveOrCopy(token, completable)
                is DeleteRequest   -> deleteFiles(token, completable)
                is CompressRequest -> compressFiles(token, completable)
                is ExtractRequest  -> extractArchive(token, completable)
                is BackupRequest   -> backupApps(token, completable)
                is RestoreRequest     -> restoreFiles(token, completable)
                is PurgeRequest       -> purgeTrash(token, completable)
            }
            // True only for a CompressRequest with a non-empty password; every other kind reports
            // false.
            val encrypted = !(token as? CompressRequest)?.password.isNullOrEmpty()
            events.emit(ProgressEvent.Completed(kind, count, encrypted))
        } catch (e: CancellationException) {
            events.emit(ProgressEvent.Done(kind))
        } catch (e: Exception) {
            events.emit(ProgressEvent.Failed(kind, ErrorMessages.describe(context, e)))
        } finally {
            // Clearing the dialog and conflict here means the UI drops any stale prompt even when
            // the worker threw.
            pendingSource.value = null
            conflictState.value = null
            operationCount.value = operationCount.value + 1
        }
    }

    /**
     * Returns how many top-level sources ended up trashed or gone; a source that could not be
     * trashed is deleted permanently instead.
     */
    suspend fun deleteFiles(token: DeleteRequest, reporter: ProgressReporter): Int {
        val deferred = token.sources.map { findFile(it) }
        countEntries(deferred, reporter)
        var deleted = 0
        for (file in deferred) {
            reporter.setCurrentItem(file.name)
            val ioFile = file.javaFile
            if (!token.permanent && ioFile != null) {
                // Trashing needs a plain java.io.File; provider-backed sources always go straight
                // to permanent deletion.
                if (moveToTrash(ioFile, reporter)) { deleted++; continue }
            }
            deleteRecursive(file)
            // deleteRecursive ignores per-file results, so success is judged by whether the source
            // still exists.
            if (!file.exists()) deleted++
        }
        return deleted
    }

    suspend fun compressFiles(job: CompressRequest, reporter: ProgressReporter): Int {
        val result = findFile(job.destination)
        val remaining = job.sources.map { findFile(it) }
        countEntries(remaining, reporter)

        val fmt = job.format
        val baseName = job.archiveName
        val ext = ".${fmt.extension}"
        // For archiveName "photos" and extension "zip" this gives "photos.zip"; if that exists,
        // uniqueName turns it into "photos (1).zip".
        val withExt = if (baseName.endsWith(ext)) baseName else "$baseName$ext"
        val existing = result.child(withExt)
        val finalName = if (existing != null && existing.exists()) uniqueName(result, withExt) else withExt
        val outFile = result.createFile(finalName)

        try {
            // An empty password is treated as no password.
            val password = job.password?.takeIf { it.isNotEmpty() }?.toCharArray()
            settings.createArchive(
                remaining,
                outFile,
                job.format,
                password,
                ArchiveCallback(reporter, this)
            )
        } catch (e: Exception) {
            // A failed or cancelled archive is deleted so no partial file is left, and the
            // exception is rethrown for runOperation to report.
            outFile.delete()
            throw e
        }
        // The count is of top-level sources, not of the entries written into the archive.
        return remaining.size
    }

    suspend fun backupApps(request: BackupRequest, reporter: ProgressReporter): Int {
        // Backups are written with plain java.io.File paths under the public Downloads folder.
        val destDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AppBackups")
        if (!destDir.exists()) destDir.mkdirs()
        val destWrapper = FileWrapper(destDir)
        var count = 0
        val apkList = request.apps
        reporter.totalItems = apkList.size
        reporter.totalBytes = apkList.sumOf { it.size }
        reporter.indeterminate = false

        for (t in apkList) {
            coroutineContext.ensureActive()
            reporter.setCurrentItem(t.label)
            // Characters that are illegal in file names become underscores, so "A/B: C" becomes
            // "A_B_ C".
            val safeName = t.label.replace("[\\\\/:*?\"<>|]".toRegex(), "_")
            // An empty versionName falls back to the package name, giving names like
            // "Notes_1.2.apk" or "Notes_com.example.notes.apk".
            val resolvedVersion = t.versionName.ifEmpty { t.packageName }
            var docName = "${safeName}_${resolvedVersion}.apk"
            val srcWrapper = FileWrapper(File(t.sourceDir))
            if ((destWrapper.child(docName) as FileWrapper).file.exists()) {
                docName = uniqueName(destWrapper, docName)
            }
            val docOut = destWrapper.createFile(docName)
            // An exception from any single copy ends the whole backup; apps copied before it stay
            // on disk.
            copyStream(srcWrapper, docOut, reporter)
            count++
        }
        return count
    }

    suspend fun extractArchive(job: ExtractRequest, reporter: ProgressReporter): Int {
        val arch = findFile(job.archivePath)
        val dest = findFile(job.destination)
        reporter.totalBytes = arch.size * 2L
        reporter.indeterminate = false
        // "docs.tar.gz" becomes "docs.tar" and then "docs"; "data.tgz" becomes "data"; a name with
        // no dot stays whole, and ".gz" collapses to "" and so to "extracted".
        val baseName = arch.name
            .substringBeforeLast('.', arch.name)
            .removeSuffix(".tar")
            .ifEmpty { "extracted" }
        val existing = dest.child(baseName)
        // Extraction always goes into a new subfolder, numbered as "docs (1)" when "docs" already
        // exists.
        val subDir = dest.createDirectory(if (existing != null && existing.exists()) uniqueName(dest, baseName) else baseName)
        val cb = ArchiveCallback(reporter, this)
        val name = arch.name.lowercase()
        // Matching is on the lowercased name and in this order, so ".tar.gz" is caught before the
        // bare ".gz" case; split volumes such as "x.7z.001", "x.r01" and "x.part2.rar" are routed
        // to the 7z or RAR extractor.
        val type = when {
            name.endsWith(".zip") || name.endsWith(".jar") -> ArchiveType.ZIP
            name.endsWith(".7z") || Regex("\\.7z\\.\\d{3}$").containsMatchIn(name) -> ArchiveType.SEVEN_Z
            name.endsWith(".rar") || Regex("\\.r\\d{2}$").containsMatchIn(name) ||
                Regex("\\.part\\d+\\.rar$").containsMatchIn(name) -> ArchiveType.RAR
            name.endsWith(".tar.gz") || name.endsWith(".tgz") -> ArchiveType.TAR_GZ
            name.endsWith(".tar.xz") || name.endsWith(".txz") -> ArchiveType.TAR_XZ
            name.endsWith(".tar.bz2") || name.endsWith(".tbz2") -> ArchiveType.TAR_BZ2
            name.endsWith(".tar") -> ArchiveType.TAR
            name.endsWith(".gz") -> ArchiveType.GZ
            name.endsWith(".bz2") -> ArchiveType.BZ2
            name.endsWith(".xz") -> ArchiveType.XZ
            else -> ArchiveType.UNKNOWN
        }

        when (type) {
            ArchiveType.ZIP      -> settings.extractZip(arch, subDir, cb)
            ArchiveType.SEVEN_Z  -> settings.extractSevenZip(arch, subDir, cb)
            ArchiveType.RAR      -> settings.extractRar(arch, subDir, cb)
            ArchiveType.TAR -> settings.extractTarStream(arch.inputStream().buffered(), subDir, cb)
            ArchiveType.TAR_GZ   -> settings.extractTarStream(GzipCompressorInputStream(arch.inputStream().buffered()), subDir, cb)
            ArchiveType.TAR_BZ2  -> settings.extractTarStream(BZip2CompressorInputStream(arch.inputStream().buffered()), subDir, cb)
            ArchiveType.TAR_XZ   -> settings.extractTarStream(XZCompressorInputStream(arch.inputStream().buffered()), subDir, cb)
            ArchiveType.GZ       -> settings.extractSingleEntry(
                GzipCompressorInputStream(arch.inputStream().buffered()),
                ArchiveHandler.singleEntryName(arch.name, "gz"), subDir, cb)
            ArchiveType.BZ2      -> settings.extractSingleEntry(
                BZip2CompressorInputStream(arch.inputStream().buffered()),
                ArchiveHandler.singleEntryName(arch.name, "bz2"), subDir, cb)
            ArchiveType.XZ       -> settings.extractSingleEntry(
                XZCompressorInputStream(arch.inputStream().buffered()),
                ArchiveHandler.singleEntryName(arch.name, "xz"), subDir, cb)
            // error throws an IllegalStateException carrying the localized message, which
            // runOperation reports as Failed.
            ArchiveType.UNKNOWN  -> error(
                settings.context.getString(R.string.arch_err_unsupported_archive, arch.name)
            )
        }
        // One archive counts as one item, however many entries it held.
        return 1
    }

    suspend fun purgeTrash(request: PurgeRequest, reporter: ProgressReporter): Int {
        // A null entry list means every trash record is purged.
        val trashItems = if (request.entries == null) repository.loadAll() else repository.loadEntries(request.entries)
        reporter.totalItems = trashItems.size
        reporter.indeterminate = false
        var count = 0

        for (wrapper in trashItems) {
            // Cancellation is checked between items, so records already removed stay removed.
            coroutineContext.ensureActive()
            reporter.setCurrentItem(wrapper.entry.name)
            repository.remove(wrapper)
            count++
        }
        return count
    }

    suspend fun restoreFiles(job: RestoreRequest, reporter: ProgressReporter): Int {
        val items = repository.loadEntries(job.entries)
        reporter.totalItems = items.size
        reporter.indeterminate = false
        var count = 0

        for (item in items) {
            coroutineContext.ensureActive()
            val entry    = item.entry
            val trashed  = item.file
            reporter.setCurrentItem(entry.name)
            val originalFile = File(entry.originalPath)
            // Recreates the original parent folders if they were deleted after trashing.
            originalFile.parentFile?.mkdirs()

            var targetFile = originalFile
            if (targetFile.exists()) {
                // With no parent folder the item is skipped and stays in the trash.
                val base = targetFile.parentFile ?: continue
                val wrapper = FileWrapper(base)
                // An occupied original path is restored beside it under a numbered name, such as
                // "a (1).txt".
                val destName = uniqueName(wrapper, targetFile.name)
                targetFile = File(targetFile.parentFile, destName)
            }

            // A rename succeeds only within one volume. Otherwise the item is copied into the
            // target's parent folder; a cancelled copy leaves it in the trash.
            if (trashed.renameTo(targetFile)) {
                repository.remove(item)
                count++
                continue
            }

            val source = FileWrapper(trashed)
            val destDir = targetFile.parentFile ?: continue
            val destination = FileWrapper(destDir)
            // copyEntry names the copy after the trashed item and asks resolveConflict if that
            // name is taken, so the record is removed only when the copy was not cancelled.
            if (!copyEntry(source, destination, reporter)) continue
            repository.remove(item)
            count++
        }
        return count
    }

    /**
     * A copy handles every source through copyEntry; a move first tries a cheap rename for each
     * source and falls back to copy-then-delete for the rest.
     */
    suspend fun moveOrCopy(op: MoveOrCopyRequest, reporter: ProgressReporter): Int {
        val dest = findFile(op.destination)
        val targets = op.sources.map { findFile(it) }
        if (!op.isMove) {
            countEntries(targets, reporter)
            var count = 0
            for (t in targets) if (copyEntry(t, dest, reporter)) count++
            return count
        }
        val remaining = mutableListOf<FileSource>()
        var succeeded = 0
        for (t in targets) {
            val ioSrc = t.javaFile
            val ioDst = dest.javaFile
            val success = if (ioSrc != null && ioDst != null) {
                val target = File(ioDst, ioSrc.name)
                // The rename is skipped when the target name exists, so conflicts are sent to the
                // copy path where resolveConflict can ask the user.
                if (!target.exists()) ioSrc.renameTo(target) else false
            } else {
                false
            }

            if (success) {
                succeeded++
            } else {
                remaining.add(t)
            }
        }
        // When every source was renamed, no counting pass is needed.
        if (remaining.isEmpty()) return succeeded
        countEntries(remaining, reporter)
        var fallbackSucceeded = 0
        for (t in remaining) {
            // The source is deleted only when copyEntry returns true, so a source with any
            // cancelled child is kept whole.
            if (copyEntry(t, dest, reporter)) { fallbackSucceeded++; deleteRecursive(t) }
        }
        return succeeded + fallbackSucceeded
    }

    /**
     * Returns false when this entry or any descendant hit a CANCEL answer; cancellation of the
     * coroutine throws instead.
     */
    suspend fun copyEntry(src: FileSource, destDir: FileSource, reporter: ProgressReporter): Boolean {
        coroutineContext.ensureActive()
        reporter.setCurrentItem(src.name)
        var destName = src.name
        val existing = destDir.child(destName)?.takeIf { it.exists() }
        var mergeInto: FileSource? = null

        if (existing != null) {
            when (
                resolveConflict(
                    existing,
                    src.size,
                    src.lastModified,
                    src.isDirectory
                )
            ) {
                // OVERWRITE of a directory onto a directory merges the contents; any other
                // overwrite deletes the existing entry first.
                ConflictResolution.OVERWRITE -> if (src.isDirectory && existing.isDirectory) {
                    // keep existing directory and merge children
                    mergeInto = existing
                } else {
                    deleteRecursive(existing)
                }
                ConflictResolution.KEEP_BOTH -> destName = uniqueName(destDir, destName)
                ConflictResolution.CANCEL -> return false
            }
        }

        var copiedAll = true
        if (src.isDirectory) {
            val subDir = mergeInto ?: destDir.createDirectory(destName)
            // A CANCEL on one child skips that child, and the parent then returns false.
            for (entry in src.children()) copiedAll = copyEntry(entry, subDir, reporter) && copiedAll
        } else {
            // Reuses a child of that name if one still exists; otherwise creates a new file.
            val outFile = destDir.child(destName)?.takeIf { it.exists() } ?: destDir.createFile(destName)
            copyStream(src, outFile, reporter)
        }
        return copiedAll
    }

    /**
     * Copies in 64 KiB chunks, checking cancellation and publishing progress after each chunk; use
     * closes both streams even when cancelled.
     */
    suspend fun copyStream(srcFile: FileSource, dstFile: FileSource, reporter: ProgressReporter) {
        srcFile.inputStream().use { input ->
            dstFile.outputStream().use { output ->
                val buffer = ByteArray(65536)
                while (true) {
                    coroutineContext.ensureActive()
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    reporter.processedBytes += n
                    reporter.publish(false)
                }
            }
        }
        // The timestamp is copied after the output stream has closed, and only when the
        // destination is a plain file.
        dstFile.javaFile?.setLastModified(srcFile.lastModified)
    }

    /**
     * Children are deleted before their directory, since a non-empty directory cannot be removed;
     * the result of delete is ignored and callers check exists() instead.
     */
    suspend fun deleteRecursive(file: FileSource) {
        coroutineContext.ensureActive()
        if (file.isDirectory) {
            // Listing failures are ignored; the delete below is still attempted
            try { for (child in file.children()) deleteRecursive(child) } catch (e: Exception) {}
        }
        file.delete()
    }

    suspend fun moveToTrash(file: File, reporter: ProgressReporter): Boolean {
        val wrapper = repository.volumes.findVolume(file.absolutePath)
        val appDir: File? = if (wrapper != null) {
            val now = System.currentTimeMillis()
            val nonce = (0..9999).random()
            // The batch folder is named from the current millisecond count and a random 0 to 9999
            // suffix, e.g. "<millis>_427", so each trashed item gets its own folder.
            val batchId = "${now}_$nonce"
            val arbitraryDir = File(wrapper.rootPath, ".filemanager_trash")
            val batchDir = File(arbitraryDir, batchId)
            // mkdirs returns false when the folder already exists or cannot be made; either way
            // this returns false and deleteFiles deletes the file permanently.
            if (batchDir.mkdirs()) batchDir else null
        } else {
            null
        }
        if (appDir == null) return false

        val trashedFile = File(appDir, file.name)
        val entry = TrashEntry(
            System.currentTimeMillis(),
            if (file.isFile) file.length() else -1L,
            file.absolutePath,
            file.name,
            file.isDirectory,
        )
        if (file.renameTo(trashedFile)) {
            // The record is written only after the rename has worked.
            repository.record(appDir, entry)
            return true
        }

        // Cross-volume fallback
        return try {
            val src = FileWrapper(file)
            val dst = FileWrapper(appDir)

            copyEntry(src, dst, reporter)
            repository.record(appDir, entry)
            deleteRecursive(FileWrapper(file))
            true
        } catch (e: Exception) {
            // On failure the batch folder is removed, so no half-filled trash folder or record is
            // left behind.
            appDir.deleteRecursively()
            false
        }
    }

    fun findFile(uriString: String): FileSource {
        val found = FileSources.open(uriString)
            ?: error(context.getString(R.string.op_err_not_found, uriString))
        if (found is ProviderFile) {
            val provider = found.provider
            // A provider file whose metadata cannot be refreshed is returned as it was opened.
            val info = provider.refresh(found.path) ?: return found
            return ProviderFile(provider, info.path, info.name, info.size, info.lastModified, 0L)
        }
        return found
    }

    /**
     * Fills the reporter's totals before copying; directories count as items but add no bytes, so
     * a folder holding two files counts as three items.
     */
    suspend fun countEntries(list: List<FileSource>, reporter: ProgressReporter) {
        var fileCount = 0
        var totalBytes = 0L

        suspend fun countSize(file: FileSource) {
            coroutineContext.ensureActive()
            fileCount++
            if (!file.isDirectory) {
                totalBytes += file.size
                return
            }
            // Unreadable directories are skipped
            try {
                // Children of unreadable directories are skipped.
                for (child in file.children()) countSize(child)
            } catch (e: Exception) {
            }
        }

        for (item in list) countSize(item)
        reporter.totalItems = fileCount
        reporter.totalBytes = totalBytes
        reporter.indeterminate = false
        reporter.publish(true)
    }

    suspend fun resolveConflict(
        existing: FileSource,
        newSize: Long,
        newLastModified: Long,
        newIsDirectory: Boolean,
    ): ConflictResolution {
        // A cached apply-to-all answer is returned without asking again.
        cachedConflict?.let { return it }
        val deferred = CompletableDeferred<Pair<ConflictResolution, Boolean>>()
        val info = ConflictInfo(
            existing.name,
            FileInfo(existing.size, existing.lastModified, existing.isDirectory),
            FileInfo(newSize, newLastModified, newIsDirectory),
            deferred,
        )
        // The UI completes the deferred with the chosen resolution and an apply-to-all flag; until
        // then the operation stays suspended here.
        conflictState.value = info
        return try {
            val (resolution, applyToAll) = deferred.await()
            // The cached answer is used for every later conflict in this operation, and
            // runOperation resets it for the next one.
            if (applyToAll) cachedConflict = resolution
            resolution
        } finally {
            // The prompt is cleared even when the wait is cancelled.
            conflictState.value = null
        }
    }

    /**
     * Suspends until the UI completes the deferred; repeat is passed to the prompt as is, and a
     * null result is returned unchanged.
     */
    suspend fun requestPassword(fileName: String, repeat: Boolean): CharArray? {
        val deferred = CompletableDeferred<CharArray?>()
        val job = CharsRequest(fileName, repeat, deferred)
        archiveKeyState.value = job
        return try {
            deferred.await()
        } finally {
            archiveKeyState.value = null
        }
    }

    // Appends " (n)" before the extension until no existing child has that name
    fun uniqueName(dir: FileSource, name: String): String {
        // "report.pdf" gives "report (1).pdf" and then "report (2).pdf"; "archive.tar.gz" gives
        // "archive.tar (1).gz"; ".bashrc" gives " (1).bashrc".
        val base = name.substringBeforeLast('.', name)
        val extension = name.substringAfterLast('.', "")
        var index = 1
        while (true) {
            // base equals name only when there is no dot, so "notes" becomes "notes (1)".
            val candidate = if (extension.isEmpty() || base == name) {
                "$name ($index)"
            } else {
                "$base ($index).$extension"
            }
            val existing = dir.child(candidate)
            if (existing == null || !existing.exists()) return candidate
            index++
        }
    }

    /**
     * Shared by every copyEntry call of the running operation; since the queue runs one operation
     * at a time, it only ever holds that operation's answer.
     */
    private var cachedConflict: ConflictResolution? = null
}
