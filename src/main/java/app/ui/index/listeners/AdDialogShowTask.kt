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
        val emptyCallback = LayerAdDialog(activity)
        // The dialog is shown before its image view is read, so the view exists by the time the
        // image loads.
        emptyCallback.show()
        emptyCallback.setCanceledOnTouchOutside(true)
        val view = emptyCallback.imageView
        // With no image view the dialog still shows, just without the ad picture.
        if (view != null) {
            Glide.with(emptyCallback.appContext).load(resource).into(view)
        }
        emptyCallback.setClicklistener(AdDialogClickListener(adBean, activity, emptyCallback))
        // Dismissal moves on to the next layer ad, or to the notice dialog after the last one.
        emptyCallback.setOnDismissListener(AdDismissListener(activity))
    }
}
