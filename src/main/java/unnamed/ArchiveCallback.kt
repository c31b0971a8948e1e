package unnamed

import java.io.File

/** The bridge from ArchiveHandler to the request that runs it. */
class ArchiveCallback(@JvmField val progress: ProgressReporter, @JvmField val passwordPrompt: OperationHandler) {
    fun onEntry(name: String) = progress.setCurrentItem(name)

    /** The local file an entry is, or null. */
    fun getLocalFile(entry: FileEntry): File? = FileSources.resolvePath(entry.fmPath)?.let(::File)

    /** The entry to write to, or null to skip it. */
    suspend fun resolveConflict(existing: FileEntry, size: Long): FileEntry? =
        when (passwordPrompt.resolveConflict(existing, size, 0L, false)) {
            ConflictResolution.OVERWRITE -> existing
            ConflictResolution.KEEP_BOTH -> {
                val dir = FileWrapper(File(existing.fmPath).parentFile)
                dir.createFile(passwordPrompt.uniqueName(dir, existing.name))
            }
            ConflictResolution.CANCEL -> null
        }
}
