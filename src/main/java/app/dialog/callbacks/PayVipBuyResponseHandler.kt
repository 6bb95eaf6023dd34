/*
 * Handles the pay response for a VIP purchase by branching on its type. For online and url, it
 * runs PayVipDialogShower straight away, and url also opens bean.url through AdClickHelper. For
 * alipay, it hands the url and the follow-up to alipayCheckout on an IO coroutine. Any other type,
 * including null, does nothing.
 */
package app.dialog.callbacks

import app.util.AdClickHelper
import app.util.alipayCheckout
import com.dratatia.median.darkwebjy.bean.response.PayBean
import com.dratatia.median.darkwebjy.ui.dialog.PayVipBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class PayVipBuyResponseHandler(private val dialog: PayVipBottomSheetDialog) :
    (PayBean) -> Unit {
    override fun invoke(bean: PayBean) {
        val activity = dialog.activity
        val after = PayVipDialogShower(dialog)
        when {
            bean.type == "online" -> {
                after.invoke()

            }
            bean.type == "url" -> {
                after.invoke()
                // The follow-up runs before the link opens, so it has already been triggered if
                // opening the link throws.
                AdClickHelper.openLink(activity, bean.url)
            }
            bean.type == "alipay" -> {
                val url = bean.url
                // The follow-up dialog is passed on and left to alipayCheckout to show.
                GlobalScope.launch(Dispatchers.IO) {
                    alipayCheckout(activity, url, after)
                }
            }
        }
    }

}
