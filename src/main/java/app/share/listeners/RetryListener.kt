package app.share.listeners

import com.dratatia.median.darkwebjy.ui.share.ShareActivity
import com.dratatia.median.darkwebjy.view.ProgressButton

/** Loads the invite page again after a failure. */
class RetryListener(private val activity: ShareActivity) : (ProgressButton) -> Unit {
    override fun invoke(button: ProgressButton) {
        button.setProgress(true)
        // Recreating the screen reruns its loading; the progress shows until then.
        activity.recreate()
    }
}
