package com.dratatia.median.darkwebjy.ui.index.show

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.jyanwangnew.R

/**
 * The filter chips of a show tab; the one at [selectedPosition] is drawn selected.
 */
class FilterAdapter : BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_tag_movie) {

    /**
     * Starts at 0, the first chip, which ShowTabFragment fills with "全部". The colours change only
     * when the rows are rebound.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: TagBean) {
        holder.setText(R.id.tv_content, item.name)
        holder.setTextColorRes(R.id.tv_content, if (holder.adapterPosition == selectedPosition) R.color.colorAccent else R.color.white)
    }
}
