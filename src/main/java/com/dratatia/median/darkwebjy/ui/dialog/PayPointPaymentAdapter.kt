/*
 * Binds each payment method of a recharge product into an item_vip_payment row with its icon and
 * name. The row whose position equals selectedPosition is the one marked as selected.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.RechargeBean
import com.dratatia.median.jyanwangnew.R
import common.util.AppUtils

//充值方式列表适配器
class PayPointPaymentAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_vip_payment) {

    /**
     * This is the adapter position of the highlighted row. It starts at 0, so the first payment
     * looks selected before any tap. Because convert reads it only when a row binds, a new value
     * shows only after the rows are rebound.
     */
    var selectedPosition: Int = 0

    /** [selectedPosition], under the name the pay button reads. */
    val selected get() = selectedPosition
    override fun convert(holder: BaseViewHolder, item: Any) {
        var payment = item as RechargeBean.ProductsBean.PaymentsBean
        val isSelected = selectedPosition == holder.adapterPosition
        holder.getView<LinearLayout>(R.id.ll_group).isSelected = isSelected

        AppUtils.imageLoader(context)
            .load(payment.payment_ico)
            .circleCrop()
            .into(holder.getView<ImageView>(R.id.iv_icon))

        // A null payment_name is shown as an empty text.
        holder.setText(R.id.tv_name, payment.payment_name ?: "")
    }
}
