/*
 * Builds and shows one layer ad dialog with the drawable that is already loaded. It wires a click
 * to open the ad and close the dialog.
 */
package app.ui.index.listeners

import android.graphics.drawable.Drawable
import app.dialog.callbacks.LayerAdDialog
import com.bumptech.glide.Glide
import com.dratatia.median.darkwebjy.bean.response.home.AdBean
import com.dratatia.median.darkwebjy.ui.index.IndexActivity

class AdDialogShowTask(
    private val activity: IndexActivity,
    private val resource: Drawable,
    private val adBean: AdBean
) : Runnable {
    override fun run() {
        val dialog = LayerAdDialog(activity)
        dialog.show()
        dialog.setCanceledOnTouchOutside(true)
        val view = dialog.imageView
        if (view != null) {
            Glide.with(dialog.appContext).load(resource).into(view)
        }
        dialog.setClicklistener(AdDialogClickListener(adBean, activity, dialog))
        // The dismiss listener moves the chain on, either to the next ad or to the notice dialog.
        dialog.setOnDismissListener(AdDismissListener(activity))
    }
}
