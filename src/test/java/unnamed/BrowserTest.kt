/*
 * Flow tests of the file browser on a folder made for each test: launch extras, copy and paste of
 * a selection, pattern selection and delete to trash, zip compression with a password and its
 * extraction, split 7z sets, copy conflicts, file details, text editing and search. Each test
 * writes its files, starts the activity, taps labels and waits through waitFor for background work
 * before checking the files on disk.
 */
package unnamed

import biz.priradex.android.filemanager.FileManagerApp
import kotlinx.coroutines.runBlocking
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BrowserTest : AppFlows() {
    @Test
    fun launchExtrasOpenTheirScreens() {
        file("pics/cat.png")
        val activity = start()
        // OPEN_PATH, the default extra, shows the root folder with its subfolder; going back leads
        // to the home screen.
        assertTrue(texts().containsAll(listOf("flows", "pics")))
        activity.onBackPressed()
        idle()
        assertTrue(texts().containsAll(listOf("Storage", "Categories")))
        start("OPEN_CATEGORY", "images")
        // The category listing loads in the background, so it is awaited.
        waitFor { texts().contains("cat.png") }
        assertTrue(texts().contains("Images"))
        start("OPEN_SEARCH", "true")
        // OPEN_SEARCH opens a screen with exactly one field, hinted Search.
        assertEquals("Search", fields().single().hint)
    }

    @Test
    fun selectTwoFilesAndCopyThemIntoAFolder() {
        file("a.txt"); file("b.txt"); file("c.log"); File(root, "dest").mkdirs()
        start()
        // Holding starts the selection and the second hold adds to it, giving 2 selected.
        hold("a.txt"); hold("b.txt")
        assertTrue(texts().contains("2 selected"))
        tap("Copy")
        tap("dest")
        // Opening a folder after Copy clears the selection count, yet Paste here still has the
        // copied files.
        assertFalse(texts().contains("2 selected"))
        tap("Paste here")
        waitFor { File(root, "dest/b.txt").exists() }
        // c.log was never selected, so only the two text files arrive.
        assertEquals(listOf("a.txt", "b.txt"), File(root, "dest").list()!!.sorted())
    }

    @Test
    fun selectByPatternAndDeleteToTrash() {
        file("one.txt"); file("two.txt"); file("keep.log")
        start()
        tapMoreBeside("flows")
        tap("Select by pattern")
        // The uppercase pattern still marks the lowercase .txt names, while keep.log stays
        // unmarked.
        type(0, "*.TXT")
        tap("OK")
        assertTrue(texts().containsAll(listOf("✓ one.txt", "✓ two.txt", "keep.log")))
        tap("Delete")
        tap("Move to trash")
        waitFor { !File(root, "one.txt").exists() && !File(root, "two.txt").exists() }
        // Two trash records, one for each deleted file.
        assertEquals(2, FileManagerApp.instance.container.trashStore.loadAll().size)
        // The listing refreshes separately from the deletion, so it is awaited too.
        waitFor { !texts().contains("one.txt") }
    }

    @Test
    fun compressWithAPasswordAndExtractAnsweringThePrompt() {
        file("secret/s.txt", "hidden")
        start()
        hold("secret")
        tap("Compress")
        // Field 0 takes the archive name and field 1 the password.
        type(0, "locked")
        type(1, "pw")
        tap("OK")
        waitFor { texts().contains("locked.zip") }
        // Removing the source folder leaves the extraction as the only source of s.txt.
        File(root, "secret").deleteRecursively()
        tap("locked.zip")
        waitFor { texts().contains("Password for locked.zip") }
        type(0, "pw")
        tap("OK")
        // The file shows before its content is written: wait for the whole of it.
        waitFor { File(root, "locked/secret/s.txt").let { it.exists() && it.readText() == "hidden" } }
    }

    @Test
    fun compressWithoutANameKeepsTheDefaultName() {
        file("a.txt")
        start()
        hold("a.txt")
        tap("Compress")
        // The name field is filled with archive before any typing.
        assertEquals("archive", fields()[0].text.toString())
        tap("OK")
        waitFor { File(root, "archive.zip").exists() }
    }

    @Test
    fun tapOnTheFirstVolumeOfASplitSevenZipExtractsTheSet() {
        val whole = File.createTempFile("set", ".7z")
        SevenZOutputFile(whole).use {
            it.putArchiveEntry(SevenZArchiveEntry().apply { name = "a.txt" })
            it.write("split".toByteArray())
            it.closeArchiveEntry()
        }
        val bytes = whole.readBytes()
        // The archive is cut at its middle byte: a 200-byte file gives parts of 100 and 100 bytes,
        // and an odd size puts the extra byte in the second part.
        file("set.7z.001").writeBytes(bytes.copyOfRange(0, bytes.size / 2))
        file("set.7z.002").writeBytes(bytes.copyOfRange(bytes.size / 2, bytes.size))
        start()
        tap("set.7z.001")
        // Tapping the first part extracts the joined set into a folder named after the set without
        // its part number.
        waitFor { File(root, "set.7z/a.txt").let { it.exists() && it.readText() == "split" } }
    }

    @Test
    fun conflictAnsweredKeepBoth() {
        file("a.txt", "new"); file("dest/a.txt", "old")
        start()
        hold("a.txt")
        tap("Copy")
        tap("dest")
        tap("Paste here")
        waitFor { texts().contains("a.txt already exists") }
        tap("Keep both")
        // Keep both gives the copy a numbered name, and both files keep their own content.
        waitFor { texts().contains("a (1).txt") }
        assertEquals("new", File(root, "dest/a (1).txt").readText())
        assertEquals("old", File(root, "dest/a.txt").readText())
    }

    @Test
    fun detailsOfAFile() {
        file("hello.txt", "hello")
        start()
        tapMoreBeside("hello.txt")
        tap("Details")
        // The hex value is awaited first, since it shows last; then kind, the five-byte size and
        // the full path are checked.
        waitFor { texts().contains("5d41402abc4b2a76b9719d911017c592") }
        assertTrue(texts().containsAll(listOf("Text", "5 B", File(root, "hello.txt").path)))
    }

    @Test
    fun editAndSaveATextFile() {
        file("notes.txt", "first")
        start()
        tap("notes.txt")
        waitFor { texts().contains("first") }
        tap("Edit")
        // The editor's text goes into field 0, replacing the old content.
        type(0, "second")
        tap("Save")
        waitFor { File(root, "notes.txt").readText() == "second" }
    }

    @Test
    fun searchFindsByPartOfTheNameOrShowsTheEmptyPanel() {
        file("deep/down/Report-2024.pdf")
        start("OPEN_SEARCH", "true")
        // port-20 is a middle part of a name two folders down, so the search matches parts of
        // names in nested folders.
        type(0, "port-20")
        waitFor { texts().contains("Report-2024.pdf") }
        type(0, "nothing-like-this")
        waitFor { texts().contains("No results") }
        val model = SessionViewModel().apply { loading.value = true }
        // Calls the worker directly with an empty result on a model marked as loading, to check
        // that it clears the loading flag.
        runBlocking { (CoroutineWorker(model, emptyList<Any>(), null, 17) as suspend (QueryResult) -> Unit)(QueryResult()) }
        assertFalse(model.loading.value)
    }
}
