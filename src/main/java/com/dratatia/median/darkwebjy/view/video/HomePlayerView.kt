package com.dratatia.median.darkwebjy.view.video

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The player of list rows; its fullscreen copy is handled as a HomePlayerView.
 */
open class HomePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs)
