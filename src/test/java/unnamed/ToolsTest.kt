/*
 * Checks the tool screens end to end. Each test makes files under root, reaches a tool through the
 * UI with the AppFlows helpers, then waits until the expected rows or totals appear as on-screen
 * text. shown matches by prefix, because rows can carry more text after the name.
 */
package unnamed

import biz.priradex.android.filemanager.FileManagerApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ToolsTest : AppFlows() {
    /**
     * Returns null when no text starts with the prefix, which lets tests assert that a row is
     * absent.
     */
    private fun shown(prefix: String) = texts().firstOrNull { it.startsWith(prefix) }

    /**
     * From the started browser, Back leads to the screen where the tool tiles are tapped by label.
     */
    private fun openTool(label: String) {
        start()
        tap("Back")
        tap(label)
    }

    @Test
    fun trashRestoresToItsPlaceAndEmpties() {
        val note = file("docs/a.txt", "kept")
        start(value = note.parent)
        hold("a.txt")
        tap("Delete")
        tap("Move to trash")
        waitFor { !note.exists() }
        tap("Back")
        tap("Trash")
        // A trash row reads the name, a newline, then the original path.
        waitFor { shown("a.txt\n${note.path}") != null }
        tap(shown("a.txt")!!)
        tap("Restore")
        waitFor { note.exists() }
        assertEquals("kept", note.readText())
        // Enqueued directly to put the file back in the trash without going through the UI again.
        FileManagerApp.instance.container.operationHandler.enqueue(DeleteRequest(listOf(note.path)))
        waitFor { shown("a.txt") != null }
        tap("Empty trash")
        // Waits until both the store is empty and the row is gone from the screen.
        waitFor { FileManagerApp.instance.container.trashStore.loadAll().isEmpty() && shown("a.txt") == null }
    }

    @Test
    fun savedFoldersAreListedRemovedAndShownMissing() {
        val keep = File(root, "keep").apply { mkdirs() }
        val gone = File(root, "gone").apply { mkdirs() }
        for (folder in listOf(keep, gone)) {
            start(value = folder.path)
            tapMoreBeside(folder.name)
            tap("Save folder")
        }
        tap("Back")
        waitFor { texts().containsAll(listOf("Saved folders", "keep", "gone")) }
        gone.delete()
        // The removal drops keep. gone, deleted on disk, stays listed and is marked missing.
        tap("Remove from favorites")
        waitFor { texts().contains("gone (missing)") }
        assertFalse(texts().contains("keep"))
    }

    @Test
    fun analyzerTotalsMatchTheFiles() {
        file("pics/a.png", "a".repeat(100)); file("pics/b.jpg", "b".repeat(50)); file("c.pdf", "c".repeat(30))
        openTool("Storage analyzer")
        // Images total 100 + 50 = 150 B, PDF is 30 B, and the "flows:" line totals all three: 180
        // B.
        waitFor { texts().contains("Images: 150 B") }
        assertTrue(texts().containsAll(listOf("PDF: 30 B", "flows: 180 B")))
    }

    @Test
    fun duplicatesAreEqualContentOfEqualSize() {
        // "same" and "diff" are both 4 bytes, so equal size alone is not enough; only the two
        // files with equal content are listed.
        file("one.txt", "same"); file("x/two.txt", "same"); file("three.txt", "diff")
        openTool("Duplicate files")
        waitFor { shown("one.txt") != null }
        assertTrue(shown("two.txt") != null)
        assertEquals(null, shown("three.txt"))
    }

    @Test
    fun emptyFolderIsFoundAndDeleted() {
        val hollow = File(root, "hollow").apply { mkdirs() }
        file("full/f.txt")
        openTool("Empty folders")
        // Only the folder with no entries is listed; full holds a file.
        waitFor { shown("hollow") != null }
        assertEquals(null, shown("full"))
        tap(shown("hollow")!!)
        tap("Delete")
        waitFor { !hollow.exists() }
    }

    @Test
    fun cleanerFindsEmptyAndTemporaryFiles() {
        // e.txt is found for being empty and x.tmp for its extension; keep.txt matches neither.
        file("e.txt", ""); file("x.tmp", "data"); file("keep.txt", "k")
        openTool("Cleaner")
        waitFor { shown("e.txt") != null }
        assertTrue(shown("x.tmp") != null)
        assertEquals(null, shown("keep.txt"))
    }
}
