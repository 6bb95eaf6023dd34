package com.dratatia.median.darkwebjy.view.video

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

/**
 * The players' state callbacks with nothing done; a screen overrides the ones it handles.
 */
open class MyVideoAllCallback : VideoAllCallBack {
    override fun onPrepared(url: String?, vararg objects: Any?) {
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
    }
}
