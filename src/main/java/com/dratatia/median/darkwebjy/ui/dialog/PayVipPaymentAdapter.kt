/*
 * Binds the VIP payment methods into item_vip_payment rows and marks the row whose position
 * matches the parent dialog's PaymentAdapter.selected field.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VipInfoBean
import com.dratatia.median.jyanwangnew.R
import common.util.AppUtils

//VIP充值方式列表适配器
class PayVipPaymentAdapter : PayVipBottomSheetDialog.PaymentAdapter(R.layout.item_vip_payment) {

    /**
     * This is delegated to selected, so reading or writing either name uses one stored value. Its
     * default of 0 marks the first row.
     */
    var selectedPosition: Int by this::selected
    override fun convert(holder: BaseViewHolder, item: Any) {
        var payment = item as VipInfoBean.GroupBean.PaymentsBean
        val isSelected = selectedPosition == holder.adapterPosition
        holder.getView<LinearLayout>(R.id.ll_group).isSelected = isSelected

        // The icon is center-cropped here, while the product sheet's adapter crops it to a circle.
        AppUtils.imageLoader(context)
            .load(payment.payment_ico)
            .centerCrop()
            .into(holder.getView<ImageView>(R.id.iv_icon))

        holder.setText(R.id.tv_name, payment.payment_name ?: "")
    }
}
