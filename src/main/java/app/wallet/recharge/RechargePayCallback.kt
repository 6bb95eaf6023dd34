/*
 * Contract for paying a recharge product with one of its payment methods, with the result returned
 * as a PayBean through the callback. The default pay casts its untyped payment, so anything but a
 * PaymentsBean throws ClassCastException.
 */
package app.wallet.recharge

import com.dratatia.median.darkwebjy.bean.response.PayBean
import com.dratatia.median.darkwebjy.bean.response.RechargeBean

interface RechargePayCallback {
    fun payRecharge(
        payment: RechargeBean.ProductsBean.PaymentsBean,
        product: RechargeBean.ProductsBean,
        callback: (PayBean) -> Unit
    )

    /** [payRecharge], under the name the payment sheet calls. */
    fun pay(payment: Any, product: RechargeBean.ProductsBean, callback: (PayBean) -> Unit) =
        payRecharge(payment as RechargeBean.ProductsBean.PaymentsBean, product, callback)
}
