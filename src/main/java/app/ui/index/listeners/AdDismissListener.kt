/*
 * Advances the layer ad sequence when a dialog closes.
 */
package app.ui.index.listeners

import android.content.DialogInterface
import com.dratatia.median.darkwebjy.ui.index.IndexActivity

class AdDismissListener(private val activity: IndexActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // With adCount 3, positions 0 and 1 advance to the next ad, and position 2 shows the
        // notice dialog.
        if (activity.currentAdPosition != activity.adCount - 1) {
            activity.currentAdPosition++
            activity.runOnUiThread(NextAdRunnable(activity))
        }else{
            activity.showNoticeDialog()
        }
    }

}
