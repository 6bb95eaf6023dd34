/*
 * Binds one long-video pick into the video_long_item1 row, the same layout and isLongVideo flag as
 * the long collection adapter, but with an explicit 0.0 positional argument to VideoItemBinder.
 */
package com.dratatia.median.darkwebjy.ui.index.found.child

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.jyanwangnew.R
import app.index.home.click.VideoItemBinder

/**
 * 发现/每日精选中的长视频item布局
 * bean eg：[VideoItemBean]
 */
class DayPickLongAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.video_long_item1) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // A non-VideoItemBean element throws ClassCastException on this cast.
        val bean = item as VideoItemBean
        VideoItemBinder.bind(
            this.context,
            holder,
            bean,
            0.0,
            isLongVideo = true
        )
    }
}
