/*
 * Opens the ad's link when an ad is present, then always dismisses the dialog, which fires the
 * dismiss listener attached to it.
 */
package app.ui.index.listeners

import android.view.View
import app.dialog.callbacks.LayerAdDialog
import app.util.AdClickHelper
import com.dratatia.median.darkwebjy.bean.response.home.AdBean
import com.dratatia.median.darkwebjy.ui.index.IndexActivity

class AdDialogClickListener(
    val adBean: AdBean?,
    val activity: IndexActivity,
    val dialog: LayerAdDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (adBean != null) {
            AdClickHelper.openLink(activity, adBean.link)
        }
        dialog.dismiss()
    }

}
