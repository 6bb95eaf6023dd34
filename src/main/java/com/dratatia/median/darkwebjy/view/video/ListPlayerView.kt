package com.dratatia.median.darkwebjy.view.video

import android.content.Context
import android.util.AttributeSet

/**
 * The player of play-list rows. Its fullscreen copy is of the same class, which callers treat as
 * a HomePlayerView, so it is one. When a video plays to its end it tells the video callback.
 */
class ListPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HomePlayerView(context, attrs) {

    var videoCallBack: FullPlayerView.VideoCallBack? = null

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        videoCallBack?.onAutoComplete()
    }
}
