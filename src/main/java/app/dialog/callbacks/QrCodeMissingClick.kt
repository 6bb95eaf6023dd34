/*
 * Click action that only shows a QR-code-missing toast.
 */
package app.dialog.callbacks

import android.widget.TextView
import common.util.AppUtils

object QrCodeMissingClick :
    (TextView?) -> Unit {
    override fun invoke(view: TextView?) {
        AppUtils.showToast("二维码不存在")
    }
}
