package app.dialog.callbacks

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.dratatia.median.darkwebjy.R

/**
 * The dialog of one layer ad on the home screen: the ad's picture, which opens the ad when
 * tapped.
 */
class LayerAdDialog(activity: Activity) : Dialog(activity, R.style.dialog_center) {

    /** The context the picture is loaded with; it outlives the dialog. */
    val appContext: Context = activity.applicationContext

    /** The ad's picture; null until the dialog has been shown. */
    val imageView: ImageView?
        get() = findViewById(R.id.iv_ad)

    init {
        // The content is set at construction, so imageView looks up iv_ad in this layout.
        setContentView(R.layout.dialog_layer_ad)
    }

    /**
     * The listener is attached only if imageView is found at call time; otherwise it is dropped.
     */
    fun setClicklistener(listener: View.OnClickListener) {
        imageView?.setOnClickListener(listener)
    }
}
