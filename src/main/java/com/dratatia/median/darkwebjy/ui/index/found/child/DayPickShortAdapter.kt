/*
 * Binds one short-video pick into the video_short_item3 row of the horizontal strip, passing it to
 * VideoItemBinder with showIsFavoriteIcon set.
 */
package com.dratatia.median.darkwebjy.ui.index.found.child

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.jyanwangnew.R
import app.index.home.click.VideoItemBinder

/**
 * 发现/每日精选中的短视频item布局
 * bean eg：[VideoItemBean]
 */
class DayPickShortAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.video_short_item3) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed Any, so a non-VideoItemBean element throws ClassCastException here.
        val bean = item as VideoItemBean
        VideoItemBinder.bind(
            this.context,
            holder,
            bean,
            showIsFavoriteIcon = true
        )
    }
}
