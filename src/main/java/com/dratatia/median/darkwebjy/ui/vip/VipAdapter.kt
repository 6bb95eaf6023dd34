package com.dratatia.median.darkwebjy.ui.vip

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.vip.callbacks.CountDownObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.VipInfoBean

/**
 * The VIP packages, one card each ([selectedPosition] is picked): its price and, while an offer
 * runs (end_time seconds from the page's load), its countdown from [viewModel]'s clock.
 */
class VipAdapter(private val owner: LifecycleOwner, private val viewModel: VipViewModel) :
    BaseQuickAdapter<VipInfoBean.GroupBean, BaseViewHolder>(R.layout.item_vip_group) {

    /**
     * The first package starts picked.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: VipInfoBean.GroupBean) {
        // Changing selectedPosition shows only after the adapter is notified and the cards are
        // rebound.
        holder.getView<android.view.View>(R.id.ll_group).isSelected = selectedPosition == holder.adapterPosition
        holder.setText(R.id.tv_name, item.button_text ?: "")
        holder.setText(R.id.tv_time_count_down_, "")
        // One countdown per card: a rebound (or recycled) card drops the observer of its last item.
        @Suppress("UNCHECKED_CAST")
        (holder.itemView.tag as? Observer<Int>)?.let { viewModel.countLiveData.removeObserver(it) }
        // An end_time that is missing, "0" or not a number means no offer, so no observer is
        // added. The tag is cleared, so the next rebind has nothing to remove.
        holder.itemView.tag = if ((item.end_time?.toIntOrNull() ?: 0) > 0)
            CountDownObserver(item, holder).also { viewModel.countLiveData.observe(owner, it) } else null
    }
}
