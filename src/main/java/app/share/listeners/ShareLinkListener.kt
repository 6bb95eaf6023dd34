/*
 * On click, copies the invite's share link to the system clipboard as plain text and toasts that
 * it was copied.
 */
package app.share.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.dratatia.median.darkwebjy.bean.response.ShareInfoBean
import com.dratatia.median.darkwebjy.ui.share.ShareActivity
import common.util.AppUtils

/** Copies the invite link. */
class ShareLinkListener(private val activity: ShareActivity, private val info: ShareInfoBean) : View.OnClickListener {
    override fun onClick(view: View) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null share_link copies an empty string, which is used as both the clip's label and its
        // text.
        clipboard.setPrimaryClip(ClipData.newPlainText(info.share_link ?: "", info.share_link ?: ""))
        AppUtils.showToast("复制成功")
    }
}
