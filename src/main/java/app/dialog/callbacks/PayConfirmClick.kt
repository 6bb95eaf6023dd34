/*
 * Confirm handler for PayPointBottomSheetDialog. It dismisses the dialog, takes the payment method
 * at the adapter's selected index, and has the dialog's payer charge its products. The response
 * type picks the follow-up: online completes at once, url completes and then opens the link, and
 * alipay starts the checkout on an IO coroutine. Any other type does nothing.
 */
package app.dialog.callbacks

import android.widget.TextView
import app.util.AdClickHelper
import app.util.alipayCheckout
import com.dratatia.median.darkwebjy.ui.dialog.PayPointBottomSheetDialog
import common.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class PayConfirmClick(private val dialog: PayPointBottomSheetDialog) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.dismiss()
        pay()
    }

    private fun pay() {
        val pay = dialog.products
        val checkedPos = dialog.paymentAdapter.selected
        // Any lookup failure, such as an index of -1 or one past the end of data, becomes null.
        // The user then gets a toast instead of a crash.
        val bean = try {
            dialog.paymentAdapter.data[checkedPos]
        } catch (e: Exception) {
            null
        }
        if (bean == null) {
            AppUtils.showToast("请选择支付方式")
            return
        }
        // With null products the method returns silently and shows no message.
        if (pay != null) {
            dialog.payer.pay(bean, pay) { buyResponse ->
                val cb = PayCompleteCallback(dialog)
                when {
                    buyResponse.type == "online" -> cb()
                    buyResponse.type == "url" -> {
                        cb()
                        AdClickHelper.openLink(dialog.activity, buyResponse.url)
                    }
                    buyResponse.type == "alipay" ->
                        GlobalScope.launch(Dispatchers.IO) {
                            alipayCheckout(dialog.activity, buyResponse.url, cb)
                        }
                }
            }
        }
    }
}
