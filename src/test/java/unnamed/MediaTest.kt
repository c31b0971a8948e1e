/*
 * Drives the media and database viewers through the AppFlows helpers: files go under root, the
 * browser starts at a folder, rows are tapped by label, and results are read from on-screen texts,
 * stored settings or the trash store. Robolectric records player-control service starts instead of
 * running them, so the playback test replays each captured intent into a PlaybackService it builds
 * itself and checks that service's queue and index.
 */
package unnamed

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import biz.priradex.android.filemanager.FileManagerApp
import biz.priradex.android.filemanager.playback.PlaybackService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaTest : AppFlows() {
    private fun nextServiceIntent(action: String): Intent {
        var intent: Intent? = null
        // Each poll takes the next recorded start intent and stops once its action matches.
        waitFor { intent = shadowOf(FileManagerApp.instance).nextStartedService; intent?.action == action }
        return intent!!
    }

    @Test
    fun playerQueuesTheFolderInNameOrderAndMovesThroughIt() {
        // The queue keeps only a.mp3, b.mp3 and c.ogg, in name order. notes.txt, .hidden.mp3 and
        // the sub folder are left out, so tapping b.mp3 gives index 1.
        listOf("b.mp3", "a.mp3", "c.ogg", "notes.txt", ".hidden.mp3").forEach { file("music/$it") }
        File(root, "music/sub").mkdirs()
        start(value = File(root, "music").path)
        tap("b.mp3")
        val controller = Robolectric.buildService(PlaybackService::class.java, nextServiceIntent(PlaybackService.ACTION_PLAY)).create().startCommand(0, 1)
        val service = controller.get()
        assertEquals(listOf("a.mp3", "b.mp3", "c.ogg").map { File(root, "music/$it").path }, service.queue)
        assertEquals(1, service.index)
        tap("Next")
        controller.withIntent(nextServiceIntent(PlaybackService.ACTION_NEXT)).startCommand(0, 2)
        assertEquals(2, service.index)
        tap("Previous")
        tap("Previous")
        // The two Previous taps recorded two intents, replayed in order, so the index goes from 2
        // to 1 to 0.
        controller.withIntent(nextServiceIntent(PlaybackService.ACTION_PREVIOUS)).startCommand(0, 3)
        controller.withIntent(nextServiceIntent(PlaybackService.ACTION_PREVIOUS)).startCommand(0, 4)
        assertEquals(0, service.index)
    }

    @Test
    fun playbackModeSurvivesReopening() {
        file("music/a.mp3")
        start(value = File(root, "music").path)
        tap("a.mp3")
        waitFor { texts().contains("OFF") }
        // The mode button shows the current mode. Tapping OFF stores REPEAT_ONE under Keys.MODE,
        // and reopening the file shows the stored mode.
        tap("OFF")
        waitFor { FileManagerApp.instance.container.settings.get(Keys.MODE) == "REPEAT_ONE" }
        tap("Back")
        tap("a.mp3")
        waitFor { texts().contains("REPEAT_ONE") }
    }

    @Test
    fun imageViewerDeletesToTheTrash() {
        val image = file("pics/p.png")
        start(value = image.parent)
        tap("p.png")
        assertTrue(texts().containsAll(listOf("Back", "Share", "Details", "Delete")))
        tap("Delete")
        waitFor { !image.exists() }
        // Deleting from the image viewer goes to the trash and records the image's path.
        assertEquals(image.path, FileManagerApp.instance.container.trashStore.loadAll().single().entry.originalPath)
    }

    @Test
    fun databaseViewListsTablesAndViewsOrShowsTheError() {
        val db = File(root, "shop.sqlite")
        SQLiteDatabase.openOrCreateDatabase(db, null).use {
            it.execSQL("CREATE TABLE orders (id INTEGER)")
            it.execSQL("CREATE TABLE customers (id INTEGER)")
            it.execSQL("CREATE VIEW big_orders AS SELECT * FROM orders")
        }
        file("fake.db", "not a database")
        start()
        tap("shop.sqlite")
        waitFor { texts().contains("orders") }
        val shown = texts()
        // The filter keeps only table and view names in screen order; they appear sorted by name,
        // with the view included.
        assertEquals(listOf("big_orders", "customers", "orders"), shown.filter { it in setOf("orders", "customers", "big_orders") })
        tap("Back")
        tap("fake.db")
        // A file that is not a database shows the load error and no table names.
        waitFor { texts().contains("Could not load the file") }
        assertFalse(texts().contains("orders"))
    }
}
