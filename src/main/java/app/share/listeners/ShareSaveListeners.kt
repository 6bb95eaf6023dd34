package app.share.listeners

import android.widget.TextView
import common.util.AppUtils

/** The save button's action when no QR could be made of the invite link. */
object ShareSaveListeners {
    /**
     * The clicked view is ignored; each tap only shows the failure toast.
     */
    val NONE: (TextView) -> Unit = { AppUtils.showToast("二维码生成失败") }
}
