/*
 * Shows each hot tag as its name prefixed with "#". A null name shows just "#".
 */
package com.dratatia.median.darkwebjy.ui.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.jyanwangnew.R

/**
 * 热门标签
 */
class TagAdapter protected constructor() :
    BaseQuickAdapter<Any, BaseViewHolder>(0, null) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val tag = item as TagBean
        holder.setText(R.id.tv_content, "#" + (tag.name ?: ""))
    }
}
