/*
 * Renders single UI blocks inside a bare Activity and checks them through the Android view tree.
 * show hosts a block in ComposeHostView and idles the main looper, and all, texts, labelled and
 * click find views by text or content description. Tests change the state holders they passed into
 * a block, then idle the looper again so the views reflect the change before the next assertion.
 */
package unnamed

import android.app.Activity
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class UiBlocksTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Passed as the scope argument for the blocks that are given one.
     */
    private val noScope = PaddingSet(0f, 0f, 0f, 0f)

    private fun show(block: (Any?, Any?, Any?) -> Any?, scope: Any = Scopes.ANY): View {
        val host = ComposeHostView(activity)
        host.setContent(ComposableBlock(1, true, { c: Any?, _: Any? -> block.invoke(scope, c, 0) }))
        activity.setContentView(host)
        // Idling the main looper lets the block render before show returns.
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    /**
     * Depth-first list of the view and all its descendants, with the root first.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun texts(root: View) = all(root).filterIsInstance<TextView>().map { it.text.toString() }

    private fun labelled(root: View, label: String) =
        all(root).first { (it as? TextView)?.text?.toString() == label || it.contentDescription == label }

    private fun click(root: View, label: String) {
        var view = labelled(root, label)
        // Climbs parents to the first view with a click listener, because a label is often a child
        // of the clickable row.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each pass idles the main looper so posted and asynchronous updates reach the views; the loop
     * fails after 10 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue(System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun entry(name: String, text: String? = null): FileWrapper {
        // Every entry gets its own temporary folder, so names never collide. A null text makes a
        // folder instead of a file.
        val dir = Files.createTempDirectory("ui").toFile()
        return FileWrapper(File(dir, name).apply { if (text == null) mkdirs() else writeText(text) })
    }

    @Test
    fun searchResultsListAndEmptyPanel() {
        val a = entry("alpha.txt", "a")
        val results = MutableStateValue(listOf(a))
        val query = MutableStateValue("al")
        val searching = MutableStateValue(false)
        val opened = mutableListOf<Any?>()
        val selected = mutableListOf<Any?>()
        val root = show(ScreenContentRenderer(results, { opened.add(it) }, { selected.add(it) }, query, searching), noScope)
        click(root, "alpha.txt")
        assertEquals(listOf(a), opened)
        // Walks up from the label until some view handles the long click; any stops at the first
        // one that does.
        assertTrue(labelled(root, "alpha.txt").let { v -> generateSequence(v) { it.parent as? View }.any { it.performLongClick() } })
        assertEquals(listOf(a), selected)

        // "No results" appears only for an empty list that is not searching and has a non-empty
        // query.
        results.value = emptyList<Any>()
        searching.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(texts(root).contains("No results"))
        searching.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(root).contains("No results"))
        query.value = ""
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(texts(root).contains("No results"))
    }

    @Test
    fun textViewerStatesAndEditing() {
        val error = MutableStateValue(true)
        val tooLarge = MutableStateValue(false)
        val text = MutableStateValue(null)
        val editing = MutableStateValue(true)
        val edited = MutableStateValue(false)
        val root = show(ScreenContentRenderer(error, tooLarge, text, editing, edited, 1.toByte()), noScope)
        assertTrue(texts(root).contains("Could not load the file"))
        error.value = false; tooLarge.value = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(root).contains("This file is too large to display"))
        tooLarge.value = false
        shadowOf(Looper.getMainLooper()).idle()
        // With no error, not too large and no text yet, a single progress bar shows.
        assertEquals(1, all(root).filterIsInstance<ProgressBar>().size)

        text.value = "first"
        shadowOf(Looper.getMainLooper()).idle()
        val field = all(root).filterIsInstance<EditText>().single()
        assertEquals("first", field.text.toString())
        // Typing writes back into the text state and marks it edited.
        field.setText("second")
        assertEquals("second", text.value)
        assertEquals(true, edited.value)

        editing.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(all(root).none { it is EditText })
        // With editing off, the text is shown read-only but selectable.
        assertTrue((labelled(root, "second") as TextView).isTextSelectable)
    }

    @Test
    fun actionMenuRunsEachActionAndCloses() {
        val ran = mutableListOf<String>()
        val open = MutableStateValue(true)
        fun action(name: String) = { ran.add(name) }
        // A null fourth action hides "Show in folder".
        val three = show(ScreenContentRenderer(action("copy"), action("share"), action("details"), null, open, 2.toByte()))
        assertFalse(texts(three).contains("Show in folder"))
        val root = show(ScreenContentRenderer(action("copy"), action("share"), action("details"), action("folder"), open, 2.toByte()))
        for (label in listOf("Copy", "Share", "Details", "Show in folder")) {
            // The menu is reopened before each click; every click runs its action and closes the
            // menu.
            open.value = true
            click(root, label)
            assertEquals(false, open.value)
        }
        assertEquals(listOf("copy", "share", "details", "folder"), ran)
    }

    @Test
    fun detailsOfAFileAndAFolder() {
        val file = entry("hello.txt", "hello")
        val root = show(ScreenContentRenderer(file, ClipboardHelper(activity), activity, null, null, 3.toByte()))
        // Hashes appear only after asynchronous work, so the test waits for the first digest
        // string.
        waitFor { texts(root).contains("5d41402abc4b2a76b9719d911017c592") }
        val shown = texts(root)
        // "5 B" is the five bytes of "hello"; the file is listed under the "Text" category.
        assertTrue(shown.containsAll(listOf("Text", "5 B", FormatUtils.formatDate(file.lastModified), file.file.path,
            "2cf24dba5fb0a30e26e83b2ac5b9e29e1b161e5c1fa7425e73043362938b9824")))
        // Clicking the path copies it to the system clipboard.
        click(root, file.file.path)
        assertEquals(file.file.path, activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)

        // A zero-length .png is still categorised as Images, but no MD5 row is shown for it.
        val empty = show(ScreenContentRenderer(entry("empty.png", ""), ClipboardHelper(activity), activity, null, null, 3.toByte()))
        assertTrue(texts(empty).contains("Images"))
        assertFalse(texts(empty).contains("MD5"))

        val folder = entry("docs")
        listOf("a", "b", "c").forEach { File(folder.file, it).writeText(it) }
        val opened = mutableListOf<String>()
        val folderRoot = show(ScreenContentRenderer(folder, ClipboardHelper(activity), activity,
            { opened.add("folder") }, { opened.add("file") }, 3.toByte()))
        // The folder shows 3, the number of files just written into it.
        waitFor { texts(folderRoot).contains("3") }
        assertTrue(texts(folderRoot).contains("Folder"))
        // Open runs the fifth argument's callback, which records "file".
        click(folderRoot, "Open")
        assertEquals(listOf("file"), opened)
    }

    @Test
    fun toolTilesCallTheirCallbacks() {
        val calls = mutableListOf<Any?>()
        // The analyzer tile passes the state's current value, "volume", to its callback.
        val root = show(ScreenContentRenderer(MutableStateValue("volume"), { calls.add(it) },
            { calls.add("duplicates") }, { calls.add("empty") }, { calls.add("cleaner") }))
        for (label in listOf("Storage analyzer", "Duplicate files", "Empty folders", "Cleaner")) click(root, label)
        assertEquals(listOf("volume", "duplicates", "empty", "cleaner"), calls)
    }

    @Test
    fun barSlotsShowTitlesAndIconDescriptions() {
        // ActionBarContent(0) renders only the title "Files"; ActionBarContent(2) renders an icon
        // described as "Search" and no text.
        val title = show({ _, c, _ -> ActionBarContent(0).invoke(c, 0) })
        assertEquals(listOf("Files"), texts(title))
        val icon = show({ _, c, _ -> ActionBarContent(2).invoke(c, 0) })
        assertNotNull(all(icon).firstOrNull { it.contentDescription == "Search" })
        assertNull(all(icon).firstOrNull { it is TextView })
    }
}
