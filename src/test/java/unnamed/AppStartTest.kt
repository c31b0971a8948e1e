/*
 * Robolectric tests of MainActivity's start: the home screen's labels, how share intents fill the
 * container's shared URIs, a USB attach listing a removable volume, the one-time notification
 * permission request, and the review-prompt rules driven by stored preferences. Each launch builds
 * and sets up a new activity and idles the main looper before the views are read.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import biz.priradex.android.filemanager.FileManagerApp
import biz.priradex.android.filemanager.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * A getter, so each use reads the current application instance.
     */
    private val app get() = FileManagerApp.instance
    /**
     * One day in milliseconds, used for the review time offsets.
     */
    private val day = 86_400_000L

    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun texts(activity: Activity): List<String> {
        fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        // Text views give their text and other views their content description; views with neither
        // are dropped.
        return all(activity.window.decorView).mapNotNull { (it as? TextView)?.text?.toString() ?: it.contentDescription?.toString() }
    }

    @Test
    fun homeShowsTitleVolumesCategoriesAndTools() {
        val shown = texts(launch().get())
        // containsAll ignores order and extra labels, so other entries on the screen don't fail
        // the check.
        assertTrue(shown.containsAll(listOf("Files", "Open menu", "Search", "Trash", "Internal storage", "Images", "Videos",
            "Audio", "Documents", "Archives", "Storage analyzer", "Duplicate files", "Empty folders", "Cleaner")))
    }

    @Test
    fun sharedStreamsReachTheContainer() {
        val one = Uri.parse("content://example/one")
        val two = Uri.parse("content://example/two")
        launch(Intent(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, one))
        assertEquals(listOf(one), app.container.sharedUris.value)
        launch(Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(one, two)))
        assertEquals(listOf(one, two), app.container.sharedUris.value)
        // A plain text share carries no stream, so the two URIs from the previous launch stay in
        // place.
        launch(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello"))
        assertEquals(listOf(one, two), app.container.sharedUris.value)
    }

    @Test
    fun usbAttachAddsTheVolumeWithEject() {
        // Before the volume is added, no Eject control shows.
        assertFalse(texts(launch().get()).contains("Eject"))
        val root = Files.createTempDirectory("usb").toFile()
        // A removable, mounted volume labelled USB drive, rooted in a temporary folder.
        val volume = StorageVolumeBuilder("usb", root, "USB drive", Process.myUserHandle(), "mounted").setIsRemovable(true).build()
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(volume)
        // Launching with the USB attach action makes the new volume and its Eject control appear
        // on the home screen.
        val shown = texts(launch(Intent("android.hardware.usb.action.USB_DEVICE_ATTACHED")).get())
        assertTrue(shown.containsAll(listOf("USB drive", "Eject")))
    }

    @Test
    fun notificationPermissionIsAskedOnce() {
        val first = launch().get()
        // The first launch requests exactly one permission.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(first).lastRequestedPermission.requestedPermissions.single())
        // A second launch requests none.
        assertNull(shadowOf(launch().get()).lastRequestedPermission)
    }

    /** Starts the activity with these prefs and a review service that runs (or, as the stand-in, refuses) the flow. */
    private fun resumeWith(prefs: Map<String, Any>, flowRuns: Boolean): Pair<Int, Int> {
        // clear() comes first, so keys from an earlier call in the same test don't carry into this
        // one.
        val edit = app.getSharedPreferences("app", Context.MODE_PRIVATE).edit().clear()
        // review_attempt_count goes in as an int, matching the getInt read at the end; other
        // numbers go in as longs and booleans as booleans.
        prefs.forEach { (k, v) ->
            if (v is Boolean) edit.putBoolean(k, v) else if (k == "review_attempt_count") edit.putInt(k, (v as Number).toInt()) else edit.putLong(k, (v as Number).toLong())
        }
        edit.commit()
        var asked = 0
        // Only create() runs before the review manager is replaced, so the replacement is in place
        // before start() and resume().
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // When flowRuns is false the activity keeps its own review manager, so the counter sees no
        // call.
        if (flowRuns) {
            controller.get().inAppUpdateReview.reviewManager = object : ReviewManager() {
                override fun requestReview(activity: Activity, done: (Boolean) -> Unit) {
                    asked++
                    done.invoke(true)
                }
            }
        }
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // Returns how many times the review was asked, paired with the stored attempt count.
        return asked to app.getSharedPreferences("app", Context.MODE_PRIVATE).getInt("review_attempt_count", 0)
    }

    @Test
    fun reviewIsAskedOnlyWhenThePrefsAllow() {
        val now = System.currentTimeMillis()
        // reviewtime2 set to now: the review is not asked and the count stays 0.
        assertEquals(0 to 0, resumeWith(mapOf("reviewtime2" to now), flowRuns = true))
        // reviewtime2 ten days back: the review is asked once and the count becomes 1.
        assertEquals(1 to 1, resumeWith(mapOf("reviewtime2" to now - 10 * day), flowRuns = true))
        // With reviewzumi_new set, the manager is not called, yet the attempt count still rises to
        // 1.
        assertEquals(0 to 1, resumeWith(mapOf("reviewtime2" to now - 100 * day, "reviewzumi_new" to true), flowRuns = true))
        val due = mapOf("reviewtime2" to now - 100 * day, "review_attempt_count" to 1, "review_last_request_at" to now - 61 * day)
        // One earlier attempt 61 days back: the review is asked again and the count goes from 1 to
        // 2.
        assertEquals(1 to 2, resumeWith(due, flowRuns = true))
        // The same prefs with the activity's own manager: no call is counted and the count stays
        // at 1.
        assertEquals(0 to 1, resumeWith(due, flowRuns = false))
        // A new launch has no downloaded update flagged.
        assertEquals(false, launch().get().inAppUpdateReview.updateDownloaded.value)
    }
}
