package app.wallet.recharge

import com.dratatia.median.darkwebjy.bean.response.PayBean
import com.dratatia.median.darkwebjy.bean.response.VipInfoBean

/**
 * Starts payment for a VIP group; the result is delivered through the callback.
 */
interface VipPayCallback {
    fun payVip(
        payment: VipInfoBean.GroupBean.PaymentsBean,
        group: VipInfoBean.GroupBean,
        callback: (PayBean) -> Unit
    )
}
