/*
 * Base class for Robolectric flow tests: it builds a clean folder of test files under external
 * storage, starts MainActivity on it through an open extra, and drives the UI by finding views by
 * their text or content description. Each action idles the main looper afterwards, so the screen
 * shows its result, and waitFor polls for work that finishes off the main thread.
 */
package unnamed

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import biz.priradex.android.filemanager.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Starts MainActivity on a folder of test files and taps through it as a user does. */
open class AppFlows {
    /**
     * Lazy, so the folder is wiped and made again once per test instance, on its first use by
     * file() or start().
     */
    val root: File by lazy { File(Environment.getExternalStorageDirectory(), "flows").apply { deleteRecursively(); mkdirs() } }
    lateinit var screen: View

    /**
     * Makes parent folders as needed; the content defaults to the path itself, so each file gets
     * distinct text.
     */
    fun file(path: String, text: String = path) = File(root, path).apply { parentFile!!.mkdirs(); writeText(text) }

    fun start(extra: String = "OPEN_PATH", value: String = root.path): MainActivity {
        val intent = Intent(Intent.ACTION_MAIN).putExtra("biz.priradex.android.filemanager.extra.$extra", value)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Replaces the previous screen, so later lookups search the newest activity.
        screen = activity.window.decorView
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun views(view: View = screen): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun texts() = views().mapNotNull { (it as? TextView)?.text?.toString() ?: it.contentDescription?.toString() }

    fun fields() = views().filterIsInstance<EditText>()

    /**
     * first() throws when no view carries the label, so the test fails at that step.
     */
    fun find(label: String) = views().first { (it as? TextView)?.text?.toString() == label || it.contentDescription == label }

    /**
     * Walks up to the nearest ancestor that handles the kind of press: long presses need
     * isLongClickable, taps need a click listener.
     */
    private fun clickable(view: View, long: Boolean): View =
        if (if (long) view.isLongClickable else view.hasOnClickListeners()) view else clickable(view.parent as View, long)

    fun tap(label: String) {
        clickable(find(label), false).performClick()
        idle()
    }

    fun hold(label: String) {
        clickable(find(label), true).performLongClick()
        idle()
    }

    /** Taps the last control of the row that holds the label: a row's or the bar's "more". */
    fun tapMoreBeside(label: String) {
        // The nearest ancestor with at least two children is taken as the row, and its last child
        // is tapped.
        val row = generateSequence(find(label)) { it.parent as? View }.first { it is ViewGroup && it.childCount >= 2 } as ViewGroup
        row.getChildAt(row.childCount - 1).performClick()
        idle()
    }

    fun type(field: Int, text: String) {
        fields()[field].setText(text)
        idle()
    }

    fun waitFor(condition: () -> Boolean) {
        // Allows 20 seconds; each round sleeps 10 ms and then idles the looper, so posted results
        // land before the next check.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            idle()
        }
    }
}
