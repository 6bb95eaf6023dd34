package app.settings.handler

import android.widget.TextView

import g.h.a.a.p1.e_2

/**
 * 二维码不存在时提示信息
 */
object QrCodeMissingAction : Function1<TextView?, Unit> {

    override fun invoke(v: TextView?) {
        // Only shows a toast; the clicked view is ignored.
        e_2.a0("二维码不存在")
    }
}
