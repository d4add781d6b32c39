/*
 * The host's part of starting the app: Robolectric stands in for an Android device. This starts the
 * backend stand-in, launches the launcher activity of src/main/AndroidManifest.xml as the launcher
 * would, answers the first start's consent message with "Accept all" as the user would, lets it run
 * for a while, then leaves a PNG of the screen in target/app-start.png and the visible text in
 * target/app-start.txt (also printed). Run it with the README's start command.
 */
package host

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import de.meldalio.herzrasen.testing.StandIn
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        StandIn.start()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val component = launch.component!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(component.className) as Class<android.app.Activity>
        val activity = Robolectric.buildActivity(activityClass, Intent(launch)).setup().get()
        val root = activity.window.decorView
        run(2)
        findButton(root, "Accept all")?.performClick()
        run(System.getProperty("app.seconds", "10").toLong())
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val text = mutableListOf<String>()
        visibleText(root, text)
        File("target/app-start.txt").writeText(text.joinToString("\n") + "\n")
        println(text.joinToString("\n"))
    }

    private fun run(seconds: Long) = repeat((seconds * 4).toInt()) {
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    private fun findButton(view: View, text: String): Button? = when {
        view is Button && view.isShown && view.text.toString().equals(text, ignoreCase = true) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it), text) }
        else -> null
    }

    private fun visibleText(view: View, out: MutableList<String>) {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) visibleText(view.getChildAt(i), out)
    }
}
