package com.dratatia.median.darkwebjy.ui.mine

import com.dratatia.median.darkwebjy.bean.response.VideoItemBean

/** The liked short videos: the favourite list of short videos, deleted through "video/delLove". */
class LoveShortVideoListFragment : FavoriteHistoryListFragment() {

    companion object {
        fun newInstance(callback: (List<VideoItemBean>?) -> Unit) =
            LoveShortVideoListFragment().apply { this.callback = callback }
    }

    /**
     * Switching the canvas to "short" changes the request, the binding and the tap target, and
     * skips the sort observers. pageType stays "favorite".
     */
    override val canvas = "short"
}
