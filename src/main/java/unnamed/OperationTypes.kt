package unnamed

import kotlinx.coroutines.CompletableDeferred

/** OperationHandler's name for a file or folder entry. */
typealias FileSource = FileEntry

/** The order matches the notification titles of FileOperationService, cases 1 to 8. */
enum class OperationKind { COPY, MOVE, DELETE, COMPRESS, EXTRACT, BACKUP_APK, RESTORE, PURGE }

enum class ArchiveType { ZIP, SEVEN_Z, RAR, TAR, TAR_GZ, TAR_BZ2, TAR_XZ, GZ, BZ2, XZ, UNKNOWN }

/** The archive format chosen when compressing; the extension has no leading dot. */
enum class CompressionMethod(val extension: String) {
    ZIP("zip"), SEVEN_ZIP("7z"), TAR("tar"), TAR_GZ("tar.gz"), TAR_BZ2("tar.bz2"), TAR_XZ("tar.xz")
}

enum class ConflictResolution { OVERWRITE, KEEP_BOTH, CANCEL }

/** One event per finished request. */
sealed class ProgressEvent {
    data class Completed(val kind: OperationKind, val count: Int, val encrypted: Boolean) : ProgressEvent()
    /** The request was cancelled. */
    data class Done(val kind: OperationKind) : ProgressEvent()
    data class Failed(val kind: OperationKind, val message: String) : ProgressEvent()
}

/** One side of a name conflict. */
data class FileInfo(val size: Long, val lastModified: Long, val isDirectory: Boolean)

/** A name conflict waiting for the user's choice and whether it applies to all. */
data class ConflictInfo(
    val name: String,
    val existing: FileInfo,
    val incoming: FileInfo,
    val deferred: CompletableDeferred<Pair<ConflictResolution, Boolean>>,
)

/** A password request for an archive; retry means the last password was wrong. Null cancels. */
data class CharsRequest(val fileName: String, val retry: Boolean, val deferred: CompletableDeferred<CharArray?>)

sealed class OperationRequest

data class MoveOrCopyRequest(val sources: List<String>, val destination: String, val isMove: Boolean) : OperationRequest()

data class DeleteRequest(val sources: List<String>, val permanent: Boolean = false) : OperationRequest()

data class CompressRequest(
    val sources: List<String>,
    val destination: String,
    val archiveName: String,
    val format: CompressionMethod,
    val password: String? = null,
) : OperationRequest()

data class ExtractRequest(val archivePath: String, val destination: String) : OperationRequest()

data class BackupRequest(val apps: List<InstalledApp>) : OperationRequest()

data class RestoreRequest(val entries: List<TrashItem>) : OperationRequest()

/** Null entries purge the whole trash. */
data class PurgeRequest(val entries: List<TrashItem>?) : OperationRequest()

/** An installed app whose APK can be backed up. */
data class InstalledApp(
    val label: String,
    val packageName: String,
    val versionName: String,
    val sourceDir: String,
    val size: Long,
)
