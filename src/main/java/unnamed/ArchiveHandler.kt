/*
 * Creates and extracts archives for trees of FileEntry objects: ZIP, 7z and TAR (plain, gzip,
 * bzip2 or xz) can be written, and ZIP, 7z, RAR and TAR can be read. createArchive picks a writer
 * by CompressionMethod. The writer opens the destination, and a recursive per-format method walks
 * each source tree, naming children "parent/child" and pushing bytes through copyStream, which
 * adds to callback.progress. Extraction reads entries in archive order and hands each to
 * writeEntryToDisk, which drops paths that climb out of destDir, builds parent folders and asks
 * the callback about name clashes. ZIP and 7z extraction restart from the beginning after asking
 * callback.passwordPrompt for a password.
 */
package unnamed

import android.content.Context
import biz.priradex.android.filemanager.R
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.SeekableByteChannel
import java.nio.file.Files
import java.nio.file.StandardOpenOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime
import java.util.Collections
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.io.inputstream.ZipInputStream
import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.CompressionLevel
import net.lingala.zip4j.model.enums.EncryptionMethod
import com.github.junrar.Archive
import com.github.junrar.rarfile.FileHeader
import org.apache.commons.compress.PasswordRequiredException
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import org.apache.commons.compress.archivers.sevenz.SevenZMethod
import org.apache.commons.compress.archivers.sevenz.SevenZMethodConfiguration
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.apache.commons.compress.utils.MultiReadOnlySeekableByteChannel
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream
import org.apache.commons.compress.compressors.xz.XZCompressorOutputStream

/**
 * context is used only to look up the text of error messages.
 */
class ArchiveHandler(val context: Context) {

    companion object {
        /**
         * BUF is the buffer size for wrapping destination and source streams; BULK_BUF is the
         * chunk size for copy loops.
         */
        private const val BUF = 8192
        private const val BULK_BUF = 65536

        @JvmStatic
        suspend fun copyStream(input: InputStream, out: OutputStream, callback: ArchiveCallback) {
            val buf = ByteArray(BULK_BUF)
            while (true) {
                coroutineContext.ensureActive()
                val n = input.read(buf)
                // Only a negative count ends the loop; a read of 0 bytes just loops again.
                if (n < 0) return
                out.write(buf, 0, n)
                val progress = callback.progress
                progress.processedBytes += n.toLong()
                progress.publish(false)
            }
        }

        // Strips a trailing ".ext", first in lower case, then in upper case.
        @JvmStatic
        fun singleEntryName(base: String, ext: String): String {
            val baseWithExt = base.removeSuffix(".${ext}")
            return baseWithExt.removeSuffix(".${ext.uppercase(Locale.ROOT)}")
        }
    }

    /**
     * Writes one tree depth-first: a directory becomes an entry named with a trailing slash, then
     * its children follow under "entryName/child". A file is copied in BULK_BUF chunks with the
     * same cancellation and progress steps as copyStream.
     */
    suspend fun writeToSevenZip(
        out: SevenZOutputFile,
        entry: FileEntry,
        entryName: String,
        callback: ArchiveCallback,
    ) {
        coroutineContext.ensureActive()
        callback.onEntry(entryName)
        if (entry.isDirectory()) {
            // With no backing java.io.File, the entry path is used as a File relative to the
            // process working directory, so the times read may not belong to this entry.
            val dirFile = entry.getJavaFile() ?: File(entryName)
            val dirEntry = SevenZArchiveEntry()
            dirEntry.isDirectory = true
            dirEntry.name = "${entryName}/"
            try {
                // Each time flag is set to match whether the file system supplied that time, so
                // the archive records only the dates it has.
                val attributes = Files.readAttributes(dirFile.toPath(), BasicFileAttributes::class.java)
                val modified: FileTime? = attributes.lastModifiedTime()
                dirEntry.setHasLastModifiedDate(modified != null)
                if (modified != null) dirEntry.lastModifiedTime = modified
                val created: FileTime? = attributes.creationTime()
                dirEntry.setHasCreationDate(created != null)
                if (created != null) dirEntry.creationTime = created
                val accessed: FileTime? = attributes.lastAccessTime()
                dirEntry.setHasAccessDate(accessed != null)
                if (accessed != null) dirEntry.accessTime = accessed
            } catch (e: IOException) {
                // File.lastModified returns 0 for a file it cannot read, so in that case the entry
                // carries the 1970 epoch as its date.
                val modified: FileTime? = FileTime.fromMillis(Date(dirFile.lastModified()).time)
                dirEntry.setHasLastModifiedDate(modified != null)
                if (modified != null) dirEntry.lastModifiedTime = modified
            }
            out.putArchiveEntry(dirEntry)
            out.closeArchiveEntry()
            for (child in entry.children()) {
                val childPath = "${entryName}/${child.getName()}"
                writeToSevenZip(out, child, childPath, callback)
            }
        } else {
            // A file entry gets only its name here; no size or dates are set before the bytes are
            // written.
            out.putArchiveEntry(SevenZArchiveEntry().also { it.name = entryName })
            entry.inputStream().use { stream ->
                val buf = ByteArray(BULK_BUF)
                while (true) {
                    coroutineContext.ensureActive()
                    val size = stream.read(buf)
                    if (size < 0) break
                    out.write(buf, 0, size)
                    val progress = callback.progress
                    progress.processedBytes += size.toLong()
                    progress.publish(false)
                }
            }
            // Each entry must be closed before the next putArchiveEntry, including on the
            // recursive calls.
            out.closeArchiveEntry()
        }
    }

    /**
     * TAR headers need the size before the data, so the size is declared up front;
     * TarArchiveOutputStream checks that the bytes copied match it.
     */
    suspend fun writeToTar(
        out: TarArchiveOutputStream,
        entry: FileEntry,
        entryName: String,
        callback: ArchiveCallback,
    ) {
        coroutineContext.ensureActive()
        callback.onEntry(entryName)
        if (!entry.isDirectory()) {
            val tarEntry = TarArchiveEntry(entryName)
            // A negative size from getSize, such as -1, is clamped to 0, since a TAR entry cannot
            // declare a negative size.
            tarEntry.size = maxOf(entry.getSize(), 0L)
            tarEntry.lastModifiedTime = FileTime.fromMillis(Date(entry.getLastModified()).time)
            out.putArchiveEntry(tarEntry)
            entry.inputStream().use { copyStream(it, out, callback) }
            out.closeArchiveEntry()
        } else {
            // Directory entries carry only a name with a trailing slash, with no size or date, and
            // are written before their children.
            out.putArchiveEntry(TarArchiveEntry("${entryName}/"))
            out.closeArchiveEntry()
            for (child in entry.children()) {
                val childPath = "${entryName}/${child.getName()}"
                writeToTar(out, child, childPath, callback)
            }
        }
    }

    /**
     * ZipParameters are built fresh for each entry, and the same password is passed down to every
     * child. The password itself goes to the ZipOutputStream constructor; here it only switches
     * AES encryption on.
     */
    suspend fun writeToZip(
            zip: ZipOutputStream,
            entry: FileEntry,
            entryName: String,
            password: CharArray?,
            callback: ArchiveCallback,
    ) {
        coroutineContext.ensureActive()
        callback.onEntry(entryName)
        val zipParams = ZipParameters().apply {
            setFileNameInZip(if (entry.isDirectory()) "${entryName}/" else entryName)
            setCompressionLevel(CompressionLevel.NORMAL)
            // An empty password array counts as no password, the same test writeZipArchive uses,
            // so both agree on whether encryption is on.
            if (password != null && password.isNotEmpty()) {
                setEncryptFiles(true)
                setEncryptionMethod(EncryptionMethod.AES)
            }
        }

        if (!entry.isDirectory()) {
            zip.putNextEntry(zipParams)
            entry.inputStream().use { stream ->
                copyStream(stream, zip, callback)
            }
            zip.closeEntry()
        } else {
            zip.putNextEntry(zipParams)
            zip.closeEntry()
            for (child in entry.children()) {
                val childPath = "${entryName}/${child.getName()}"
                writeToZip(zip, child, childPath, password, callback)
            }
        }
    }

    // ── Creation ──────────────────────────────────────────────────────────────

    suspend fun createArchive(
        sources: List<FileEntry>,
        destFile: FileEntry,
        archiveType: CompressionMethod,
        password: CharArray?,
        callback: ArchiveCallback,
    ) {
        // password is used only by the ZIP and 7z writers; the TAR variants differ only in the
        // compressor wrapped around the buffered destination, and plain TAR passes it through
        // unchanged.
        when (archiveType) {
            CompressionMethod.ZIP -> writeZipArchive(sources, destFile, password, callback)
            CompressionMethod.SEVEN_ZIP -> writeSevenZipArchive(sources, destFile, password, callback)
            CompressionMethod.TAR -> writeFilteredArchive(
                sources, destFile, callback,
                { it }
            )
            CompressionMethod.TAR_GZ -> writeFilteredArchive(
                sources, destFile, callback,
                { GzipCompressorOutputStream(it) }
            )
            CompressionMethod.TAR_BZ2 -> writeFilteredArchive(
                sources, destFile, callback,
                { BZip2CompressorOutputStream(it) }
            )
            CompressionMethod.TAR_XZ -> writeFilteredArchive(
                sources, destFile, callback,
                { XZCompressorOutputStream(it) }
            )
        }
    }

    suspend fun writeSevenZipArchive(
        sources: List<FileEntry>,
        destFile: FileEntry,
        password: CharArray?,
        callback: ArchiveCallback,
    ) {
        // SevenZOutputFile needs a seekable local file, so either the entry's own File or a local
        // copy from the callback is used. If neither exists, a toast is shown and nothing is
        // written.
        val file = (destFile.getJavaFile() ?: callback.getLocalFile(destFile))
            ?: run {
                ErrorToaster.show(
                    context.getString(R.string.arch_err_7z_create_needs_local)
                )
                return
            }

        // A null or empty password makes an unencrypted archive.
        val sevenZipFile = if (password != null && password.isNotEmpty()) {
            SevenZOutputFile(file, password)
        } else {
            SevenZOutputFile(file, null)
        }

        // The method list is stored in reverse order.
        val methods: Iterable<SevenZMethodConfiguration> = Collections.singletonList(SevenZMethodConfiguration(SevenZMethod.LZMA2))
        // Filling the list with addFirst reverses it; with one LZMA2 entry the order stays the
        // same.
        val reversed = LinkedList<SevenZMethodConfiguration>()
        for (method in methods) {
            reversed.addFirst(method)
        }
        sevenZipFile.setContentMethods(reversed)

        // use closes the archive even when writing fails or is cancelled.
        sevenZipFile.use {
            for (item in sources) {
                writeToSevenZip(sevenZipFile, item, item.getName(), callback)
            }
        }
    }

    /**
     * Streams are stacked as destination output, then an 8192-byte buffer, then the compressor,
     * then TAR. Closing tarOut through use closes the whole stack.
     */
    suspend fun writeFilteredArchive(
        sources: List<FileEntry>,
        destFile: FileEntry,
        callback: ArchiveCallback,
        compressorFactory: (OutputStream) -> OutputStream,
    ) {
        val tarOut = TarArchiveOutputStream(compressorFactory(destFile.outputStream().buffered(BUF)))
        // POSIX mode stores names longer than the 100 characters a basic TAR header allows in PAX
        // headers instead of failing.
        tarOut.setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX)
        tarOut.use {
            for (item in sources) {
                writeToTar(tarOut, item, item.getName(), callback)
            }
        }
    }

    suspend fun writeZipArchive(
        sources: List<FileEntry>,
        destFile: FileEntry,
        password: CharArray?,
        callback: ArchiveCallback,
    ) {
        // Only when the password is non-empty does the stream receive it; writeToZip's per-entry
        // parameters then turn on AES.
        val zip = if (password != null && password.isNotEmpty()) {
            ZipOutputStream(destFile.outputStream().buffered(BUF), password)
        } else {
            ZipOutputStream(destFile.outputStream().buffered(BUF))
        }

        zip.use { zos ->
            for (item in sources) {
                writeToZip(zos, item, item.getName(), password, callback)
            }
        }
    }

    // ── Extraction ────────────────────────────────────────────────────────────

    /**
     * Extract a RAR archive via [Archive] / [FileHeader]. The archive has to be available
     * as a local file.
     */
    suspend fun extractRar(
        source: FileEntry,
        destDir: FileEntry,
        callback: ArchiveCallback,
    ) {
        // junrar's Archive reads from a File, so a source with no local file is reported by toast
        // and skipped.
        val file = source.getJavaFile() ?: callback.getLocalFile(source)
        if (file == null) {
            ErrorToaster.show(context.getString(R.string.arch_err_rar_extract_needs_local))
            return
        }
        // A failure to open is shown as a toast and returns normally, while encryption below is
        // thrown as an IOException.
        val archive = try {
            Archive(file)
        } catch (e: Exception) {
            ErrorToaster.show(context.getString(R.string.arch_err_rar_open_failed))
            return
        }

        archive.use {
            // RAR passwords are not supported: an encrypted archive or any encrypted entry stops
            // extraction with an IOException.
            if (archive.isEncrypted) throw IOException(context.getString(R.string.arch_err_rar_encrypted))

            while (true) {
                coroutineContext.ensureActive()
                val hdr: FileHeader = archive.nextFileHeader() ?: break
                if (hdr.isEncrypted) throw IOException(context.getString(R.string.arch_err_rar_encrypted))
                // RAR names may use backslashes; they are turned into slashes before the path
                // checks.
                val entryName = hdr.fileName.replace('\\', '/')

                if (hdr.isDirectory) {
                    writeEntryToDisk(null, entryName, true, 0L, destDir, callback)
                } else {
                    // fullUnpackSize is passed as the size the conflict resolver sees, and the
                    // entry stream is closed after each entry.
                    archive.getInputStream(hdr).use { stream ->
                        writeEntryToDisk(stream, entryName, false, hdr.fullUnpackSize, destDir, callback)
                    }
                }
            }
        }
    }

    suspend fun extractSevenZip(
        source: FileEntry,
        destDir: FileEntry,
        callback: ArchiveCallback,
    ) {
        val file = source.getJavaFile() ?: callback.getLocalFile(source)
        if (file == null) {
            ErrorToaster.show(context.getString(R.string.arch_err_7z_extract_needs_local))
            return
        }

        // Check if this is a split part that needs its siblings. A failed try closes the channel,
        // so each try opens it anew.
        fun openChannel(): SeekableByteChannel = if (Regex("\\.7z\\.\\d{3}$").find(source.getName().lowercase(Locale.ROOT)) != null) {
            val baseName = file.name.substringBeforeLast('.', file.name)
            val parentDir = file.parentFile
            val parts = parentDir?.listFiles { f -> f.isFile && f.name.startsWith(baseName) }
                ?.sortedWith(compareBy<File> { it.name })
            if (parts != null && parts.isNotEmpty()) {
                val paths = parts.map { it.toPath() }
                val channels = ArrayList<SeekableByteChannel>()
                for (path in paths) {
                    channels.add(Files.newByteChannel(path, StandardOpenOption.READ))
                }
                if (channels.size == 1) channels[0] else MultiReadOnlySeekableByteChannel(channels)
            } else {
                Files.newByteChannel(file.toPath())
            }
        } else {
            Files.newByteChannel(file.toPath())
        }

        // password stays null on the first try. retry tells the prompt that a previous password
        // failed. before records the names already in destDir, so a failed try can remove only
        // what it created.
        var password: CharArray? = null
        var retry = false
        val before = destDir.children().map { it.getName() }
        while (true) {
            try {
                val builder = SevenZFile.builder()
                builder.setDefaultName("unknown archive")
                // Raising the memory limit to the maximum keeps archives with large dictionaries
                // from being refused.
                builder.setMaxMemoryLimitKiB(Int.MAX_VALUE)
                builder.setSeekableByteChannel(openChannel())
                if (password != null) {
                    // The builder gets its own copy, so the array kept in password is unchanged by
                    // anything done with that copy.
                    builder.setPassword(password.clone())
                }
                builder.get().use { sevenZ ->
                    var header = sevenZ.nextEntry
                    while (header != null) {
                        coroutineContext.ensureActive()
                        // Encrypted content shows only when read: without a password, ask before the entry is written.
                        if (password == null && header.contentMethods?.any { it.method == SevenZMethod.AES256SHA256 } == true) {
                            throw PasswordRequiredException(source.getName())
                        }
                        if (header.isDirectory) {
                            writeEntryToDisk(null, header.name, true, 0L, destDir, callback)
                        } else {
                            // Reads the data of the current entry.
                            val entryStream = object : InputStream() {
                                // Reads go to SevenZFile, which serves the data of the entry most
                                // recently returned by nextEntry.
                                override fun read(): Int = sevenZ.read()
                                override fun read(b: ByteArray, off: Int, len: Int): Int = sevenZ.read(b, off, len)
                            }
                            writeEntryToDisk(
                                input = entryStream,
                                rawName = header.name,
                                isDir = false,
                                size = header.size,
                                destDir = destDir,
                                callback = callback,
                            )
                        }
                        // Moving to the next entry happens only after writeEntryToDisk has
                        // finished with the current one.
                        header = sevenZ.nextEntry
                    }
                }
                // Success leaves the retry loop; only the catch below starts another try.
                return
            } catch (e: IOException) {
                // A password is asked for only when none is given; with one, a data error means it was wrong.
                if (e !is PasswordRequiredException && password == null) throw e
                val prompt = callback.passwordPrompt
                // What the failed try wrote goes, so that the next one meets no conflict.
                for (child in destDir.children()) if (child.getName() !in before) prompt.deleteRecursive(child)
                // A null answer from the prompt throws CancellationException, so closing the
                // dialog ends the job as a cancellation rather than an error. Trace: the first try
                // meets an AES entry and asks with retry false; a wrong password then fails while
                // reading, and the second prompt has retry true.
                password = prompt.requestPassword(source.getName(), retry)
                    ?: throw CancellationException("cancelled")
                retry = true
            }
        }
    }

    suspend fun extractSingleEntry(
            archive: InputStream,
            entryPath: String,
            destDir: FileEntry,
            callback: ArchiveCallback,
    ) {
        // A size of -1 tells the conflict resolver the length is unknown; entryPath passes through
        // the same path checks, and the stream is closed afterwards.
        archive.use { source ->
            writeEntryToDisk(source, entryPath, false, -1L, destDir, callback)
        }
    }

    suspend fun extractTarStream(
            stream: InputStream,
            destDir: FileEntry,
            callback: ArchiveCallback,
    ) {
        // TarArchiveInputStream gives only the current entry's bytes, so writeEntryToDisk reads
        // exactly one entry. If it returns early, nextEntry skips the rest. Closing tarInput also
        // closes the given stream.
        TarArchiveInputStream(stream).use { tarInput ->
            while (true) {
                val header = tarInput.nextEntry ?: break
                coroutineContext.ensureActive()
                writeEntryToDisk(
                    input = tarInput,
                    rawName = header.name,
                    isDir = header.isDirectory,
                    size = header.size,
                    destDir = destDir,
                    callback = callback,
                )
            }
        }
    }

    suspend fun extractZip(
            source: FileEntry,
            destDir: FileEntry,
            callback: ArchiveCallback,
    ) {
        var password: CharArray? = null
        var retry = false
        while (true) {
            coroutineContext.ensureActive()
            try {
                // The source is opened anew on every try, so a retry starts again from the first
                // entry.
                val rawStream = source.inputStream()
                val zipStream = if (password != null) {
                    ZipInputStream(rawStream.buffered(BUF), password)
                } else {
                    ZipInputStream(rawStream.buffered(BUF))
                }

                zipStream.use { zis ->
                    while (true) {
                        val header = zis.nextEntry ?: break
                        coroutineContext.ensureActive()
                        writeEntryToDisk(
                            input = zis,
                            rawName = header.fileName,
                            isDir = header.isDirectory,
                            size = header.uncompressedSize,
                            destDir = destDir,
                            callback = callback,
                        )
                    }
                }
                return
            } catch (e: ZipException) {
                // A ZipException counts as a password problem when its type is WRONG_PASSWORD or
                // its message mentions "password" in any case; every other ZipException is
                // rethrown.
                if (e.type != ZipException.Type.WRONG_PASSWORD) {
                    val message = e.message
                    if (message == null || !message.contains("password", ignoreCase = true)) {
                        throw e
                    }
                }
                // Unlike the 7z path, files written before the failure are kept, so a retry meets
                // them through resolveConflict.
                val prompt = callback.passwordPrompt
                password = prompt.requestPassword(source.getName(), retry)
                    ?: throw CancellationException("cancelled")
                retry = true
            }
        }
    }

    // ── Core disk-write + conflict check ─────────────────────────────────────

    suspend fun writeEntryToDisk(
            input: InputStream?,
            rawName: String,
            isDir: Boolean,
            size: Long,
            destDir: FileEntry,
            callback: ArchiveCallback,
    ) {
        // Backslashes are treated as separators before any checks, so "a\\b" and "a/b" give the
        // same path.
        val normalized = rawName.replace('\\', '/')
        // Reject absolute paths and paths that climb above the destination.
        if (normalized.startsWith("/")) return
        // depth counts how far the path sits below destDir. For "a/../../x", "a" makes 1, the
        // first ".." makes 0 and the second makes -1, so the entry is dropped without error.
        var depth = 0
        for (segment in normalized.split('/')) {
            when (segment) {
                "", "." -> {}
                ".." -> if (--depth < 0) return
                else -> depth++
            }
        }
        // Empty and "." parts are removed, so "./a//b/" becomes "a/b". A name made only of those,
        // such as "./", is skipped.
        val rawParts = normalized.split('/').filter { it.isNotEmpty() && it != "." }.joinToString("/")
        if (rawParts.isEmpty()) return
        callback.onEntry(rawParts)
        val parts = rawParts.split('/').filter { it.isNotEmpty() }
        if (parts.isEmpty()) return

        // For "a/b/c.txt", "a" and then "b" are found or created in turn, each becoming the parent
        // of the next, and "c.txt" is left as the leaf.
        var current = destDir
        for (dirPart in parts.subList(0, parts.size - 1)) {
            val child = current.child(dirPart)
            current = if (child != null && child.exists() && child.isDirectory()) {
                child
            } else {
                current.createDirectory(dirPart)
            }
        }

        val leafName = parts.last()

        // A directory entry is created only if missing; an existing one is kept without asking
        // about a conflict.
        if (isDir) {
            val existingDir = current.child(leafName)
            if (existingDir == null || !existingDir.exists()) {
                current.createDirectory(leafName)
            }
            return
        }

        val existing = current.child(leafName)
        val target = if (existing == null || !existing.exists()) {
            current.createFile(leafName)
        } else {
            // The resolver gets the clashing entry and the declared size, which may be -1 when
            // unknown. It returns the entry to write into, or null to skip this one.
            callback.resolveConflict(existing, size) ?: return
        }

        // The target is opened even when input is null, which leaves an empty file; input is not
        // closed here, since each caller owns its stream.
        target.outputStream().use { out ->
            if (input != null) {
                copyStream(input, out, callback)
            }
        }
    }
}
