/*
 * Contract for paying a VIP group with one of its payment methods, with the result returned as a
 * PayBean. The default pay casts its payment, throwing ClassCastException for other types.
 */
package app.wallet.recharge

import com.dratatia.median.darkwebjy.bean.response.PayBean
import com.dratatia.median.darkwebjy.bean.response.VipInfoBean

interface VipPayCallback {
    fun payVip(
        payment: VipInfoBean.GroupBean.PaymentsBean,
        group: VipInfoBean.GroupBean,
        callback: (PayBean) -> Unit
    )

    /** [payVip], under the name the VIP payment sheet calls. */
    fun pay(payment: Any, group: VipInfoBean.GroupBean, callback: (PayBean) -> Unit) =
        payVip(payment as VipInfoBean.GroupBean.PaymentsBean, group, callback)
}
