/*
 * Binds one entry of a short-video collection into the video_short_item4 row through
 * VideoItemBinder, with showIsFavoriteIcon on and showCollectFolder off.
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
class DayPickCollectionShortAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.video_short_item4) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed Any, so a non-VideoItemBean element throws ClassCastException here.
        val bean = item as VideoItemBean
        VideoItemBinder.bind(
            this.context,
            holder,
            bean,
            showIsFavoriteIcon = true,
            showCollectFolder = false
        )
    }
}
