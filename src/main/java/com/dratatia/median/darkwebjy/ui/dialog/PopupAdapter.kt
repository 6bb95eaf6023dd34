package com.dratatia.median.darkwebjy.ui.dialog

import androidx.work.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.PostIndexBean

class PopupAdapter protected constructor() : BaseQuickAdapter<Any, BaseViewHolder>(0, null) {
    protected override fun convert(holder: BaseViewHolder, item: Any) {
        val types = item as PostIndexBean.Types
        // R comes from androidx.work, so this id is that library's, not the app's.
        holder.setText(R.id.text, types.name)
    }
}
