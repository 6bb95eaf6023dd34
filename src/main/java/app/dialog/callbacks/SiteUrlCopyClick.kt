/*
 * On a tap, puts the site address held in MyApp.systemBean on the system clipboard and confirms
 * with a toast.
 */
package app.dialog.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.ui.dialog.IdcardDialog
import common.util.AppUtils

/** The voucher's site address: copies it. */
class SiteUrlCopyClick(private val dialog: IdcardDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireContext throws if the dialog is no longer attached when the tap arrives.
        val clipboard = dialog.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null site_url copies an empty text; the toast still shows.
        clipboard.setPrimaryClip(ClipData.newPlainText("site_url", MyApp.systemBean.site_url ?: ""))
        AppUtils.showToast("已复制")
    }
}
