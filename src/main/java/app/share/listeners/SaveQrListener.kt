package app.share.listeners

import android.widget.TextView
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.share.ShareActivity
import common.util.AppUtils

/** Saves the invite card (QR, code and site) as a picture in the gallery. */
class SaveQrListener(private val activity: ShareActivity) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // The card is captured as it is drawn at tap time; the toast follows whatever the save
        // does.
        AppUtils.saveBitmap(activity, AppUtils.captureView(activity.findViewById(R.id.ll_share_card)), "ShareCard")
        AppUtils.showToast("保存成功")
    }
}
