package com.dratatia.median.darkwebjy.view.video

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The detail and preview screens' player (id full_player). When a video plays to its end it tells
 * the video callback and the completion listener.
 */
class FullPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {

    interface VideoCallBack {
        fun onAutoComplete()
    }

    interface OnCompletionListener {
        fun onCompletion()
    }

    var videoCallBack: VideoCallBack? = null
    var onCompletionListener: OnCompletionListener? = null

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        videoCallBack?.onAutoComplete()
        onCompletionListener?.onCompletion()
    }
}
