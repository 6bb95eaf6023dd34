// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves in the API the
// app uses: the player's state callbacks that the app overrides.
package com.shuyu.gsyvideoplayer.listener

interface VideoAllCallBack {
    /** The stream at [url] is ready to play. */
    fun onPrepared(url: String?, vararg objects: Any?)

    /** The stream at [url] could not be played. */
    fun onPlayError(url: String?, vararg objects: Any?)
}
