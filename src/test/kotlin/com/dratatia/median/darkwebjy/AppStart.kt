package com.dratatia.median.darkwebjy

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendServer
import java.io.File
import java.time.Duration

/**
 * Starts the app as a user would, with Robolectric as its host: the stand-in backend, then the
 * launcher, which loads the system config and opens the home screen. Once the requests have
 * settled it prints the texts on the screen (dialogs included) and writes the screen, drawn by
 * Robolectric, to target/screen.png.
 *
 * Run: `mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false` (not a test: its
 * name does not end in Test, so `mvn test` leaves it out). With `-Dtap=TEXT[,TEXT...]` it then taps,
 * in turn, the shown view with each text as a user would, following the screen each tap opens (or,
 * where a tap closes the screen, going back to the one under it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val server = BackendServer().start()
        NetworkClient.baseUrl = server.baseUrl
        try {
            var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // Follows the launcher to the screen it opens, allowing 10 s for its requests to
            // answer.
            screen = follow(screen, 10_000)
            // Nothing is awaited here: the looper simply runs for 5 s so the new screen's requests
            // can answer.
            settleUntil(5_000) { false }
            // The screens under the current one; a tap that closes a screen goes back to the last.
            val under = ArrayDeque<Activity>()
            // Blank entries are dropped, so without -Dtap no tap is made.
            for (text in System.getProperty("tap", "").split(',').filter { it.isNotBlank() }) {
                // The screen's own window is searched before its dialogs, so a text on the screen
                // wins over the same text in a dialog.
                val roots = listOf(screen.window.decorView) + shownDialogs(screen).map { it.window!!.decorView }
                // A view below the fold is scrolled to first, as a user would.
                val view = roots.firstNotNullOfOrNull { find(it, text) }
                    ?: roots.firstNotNullOfOrNull { find(it, text, onScreen = false) }?.also {
                        println("== scroll to \"$text\"")
                        // Passing true scrolls without animation, so the view is in place before
                        // the tap.
                        it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
                    } ?: error("no shown view says \"$text\"")
                println("== tap \"$text\"")
                // The view with the text is often not clickable itself. The tap goes to its
                // nearest clickable ancestor, and first() throws if there is none.
                generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
                val next = follow(screen, 3_000)
                // A screen that stays open under the new one is kept to return to; a finishing
                // screen is dropped.
                if (next !== screen && !screen.isFinishing) under.addLast(screen)
                // No new screen while the current one finishes means the tap closed it, so the
                // last kept screen becomes current again.
                screen = if (next === screen && screen.isFinishing && under.isNotEmpty()) under.removeLast() else next
                settleUntil(3_000) { false }
            }
            printTexts(screen)
            writeScreen(screen, File("target/screen.png"))
        } finally {
            server.stop()
        }
    }

    /**
     * Runs the main looper, its clock in step with real time, until [done] or [millis] have passed;
     * the requests answer on other threads meanwhile.
     */
    private fun settleUntil(millis: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // The looper clock advances 20 ms per pass, matching the 20 ms real sleep, so posted
            // delays and frames fire as they would in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        // One last check, so a condition met during the final sleep still counts.
        return done()
    }

    /** The screen that [screen] opens within [millis], started as the system would, else [screen]. */
    private fun follow(screen: Activity, millis: Long): Activity {
        // peek leaves the intent queued; the next line takes it off the queue.
        if (!settleUntil(millis) { shadowOf(screen).peekNextStartedActivity() != null }) return screen
        val intent = shadowOf(screen).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val target = Class.forName(intent.component!!.className) as Class<Activity>
        // Robolectric starts no activity on its own, so the intent is replayed into a new
        // activity, which setup runs up to resumed.
        return Robolectric.buildActivity(target, intent).setup().get()
    }

    /** The first view (on screen, unless not [onScreen]) under [view] whose text (or, for a picture, description) is [text]. */
    private fun find(view: View, text: String, onScreen: Boolean = true): View? = when {
        // isShown covers hidden ancestors. getGlobalVisibleRect is false for a view wholly outside
        // the window.
        !view.isShown || onScreen && !view.getGlobalVisibleRect(Rect()) -> null
        view is TextView && view.text.toString() == text || view.contentDescription?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text, onScreen) }
        else -> null
    }

    /** The dialogs shown over [screen]. */
    private fun shownDialogs(screen: Activity) = ShadowDialog.getShownDialogs().filter { dialog ->
        dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === screen }
    }

    private fun printTexts(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        printTexts(activity.window.decorView)
        for (dialog in shownDialogs(activity)) {
            println("== dialog")
            printTexts(dialog.window!!.decorView)
        }
    }

    /** The texts of the views that are shown and at least partly on screen, in layout order. */
    private fun printTexts(view: View) {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        // Line breaks become spaces so that each text prints on one line.
        if (view is TextView && view.text.isNotBlank()) println(view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    /** The activity's window, then each shown dialog centred over it behind a dim. */
    private fun writeScreen(activity: Activity, file: File) {
        val decor = activity.window.decorView
        // The bitmap takes the decor's laid-out size. A zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        for (dialog in shownDialogs(activity)) {
            val view = dialog.window!!.decorView
            // Alpha 160 of 255 darkens by about 63%. Each further dialog adds another dim on top.
            canvas.drawColor(Color.argb(160, 0, 0, 0))
            canvas.save()
            // A 720 px wide screen and a 600 px wide dialog give a 60 px left offset.
            canvas.translate((decor.width - view.width) / 2f, (decor.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen written to ${file.path} (${bitmap.width}x${bitmap.height})")
    }
}
