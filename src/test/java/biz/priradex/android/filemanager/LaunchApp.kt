/*
 * Robolectric harness that finds the app's launcher activity, starts it with extras and taps read
 * from system properties, prints each shown text and content description, and saves a PNG of the
 * screen. The launch.path, launch.category and launch.search properties become open extras,
 * launch.share turns the intent into a share of a local file, and launch.tap lists comma-separated
 * labels tapped in order.
 */
package biz.priradex.android.filemanager

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a launcher does and shows what the screen holds: `mvn -B test -Dtest=LaunchApp`
 * with the options the README lists. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun launch() {
        // Fixes the emulated screen size and density, so the printed layout and the PNG have
        // stable dimensions.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp-xxhdpi")
        val context = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // single() stops the run unless exactly one activity of the package answers the launcher
        // intent.
        val activity = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        val intent = Intent(launcher).setClassName(context, activity.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        for ((property, extra) in listOf("path" to "OPEN_PATH", "category" to "OPEN_CATEGORY", "search" to "OPEN_SEARCH")) {
            System.getProperty("launch.$property")?.let { intent.putExtra("biz.priradex.android.filemanager.extra.$extra", it) }
        }
        System.getProperty("launch.share")?.let {
            // Setting ACTION_SEND replaces the launcher action, so the app gets the file as a
            // shared stream, while any open extras stay on the intent.
            intent.setAction(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(it)))
        }
        val screen = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView
        idle()
        // An unset property defaults to an empty string, which splits into one blank label; the
        // filter drops it, so no tap happens.
        for (label in System.getProperty("launch.tap", "").split(',').filter { it.isNotBlank() }) {
            var view = views(screen).first { (it as? TextView)?.text?.toString() == label || it.contentDescription == label }
            // Climbs from the matched view to the nearest ancestor with a click listener, which is
            // the node that takes the tap.
            while (!view.hasOnClickListeners()) view = view.parent as View
            view.performClick()
            idle()
        }
        for (view in views(screen)) {
            // A text view with empty text falls back to its content description, which is printed
            // in brackets to set it apart from text.
            val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() } ?: view.contentDescription?.let { "[$it]" }
            if (text != null && view.isShown) println(text)
        }
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target/launch.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath}")
    }

    /**
     * Idles the main looper twenty times with 25 ms sleeps, about half a second, so work finishing
     * on other threads can post its results back before the next step.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    /**
     * Depth-first list of the view and all its descendants, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
