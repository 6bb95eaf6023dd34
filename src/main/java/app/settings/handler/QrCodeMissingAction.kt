/*
 * Stateless singleton click action that ignores its view and shows a QR-code-missing toast.
 */
package app.settings.handler

import android.widget.TextView

import common.util.AppUtils

/**
 * 二维码不存在时提示信息
 */
object QrCodeMissingAction : (TextView?) -> Unit {

    override fun invoke(v: TextView?) {
        AppUtils.showToast("二维码不存在")
    }
}
