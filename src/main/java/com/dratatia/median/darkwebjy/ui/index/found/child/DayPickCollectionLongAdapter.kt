/*
 * Binds one collection entry into the video_long_item1 row by passing it to VideoItemBinder with
 * isLongVideo set.
 */
package com.dratatia.median.darkwebjy.ui.index.found.child

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.jyanwangnew.R
import app.index.home.click.VideoItemBinder

/**
 * 发现/每日精选中的合集item布局
 * bean eg：[VideoItemBean]
 */
class DayPickCollectionLongAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.video_long_item1) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed Any, so any element that is not a VideoItemBean throws
        // ClassCastException on this cast.
        val bean = item as VideoItemBean
        VideoItemBinder.bind(
            this.context,
            holder,
            bean,
            isLongVideo = true
        )

    }
}
