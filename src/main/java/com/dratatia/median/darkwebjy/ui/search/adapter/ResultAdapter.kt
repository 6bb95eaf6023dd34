/*
 * Binds search-result rows. Each item is cast to VideoItemBean and drawn by the shared
 * VideoItemBinder with the like and black options switched on.
 */
package com.dratatia.median.darkwebjy.ui.search.adapter

import app.index.home.click.VideoItemBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean

/**
 * 搜索结果视频
 */
class ResultAdapter protected constructor() :
    BaseQuickAdapter<Any, BaseViewHolder>(0, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val video = item as VideoItemBean
        VideoItemBinder.bind(
            context,
            holder,
            video,
            isLike = true,
            isBlack = true
        )
    }

}
