// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves in the API the
// app uses: playback progress callback.
package com.shuyu.gsyvideoplayer.listener

interface GSYVideoProgressListener {
    fun onProgress(progress: Int, secProgress: Int, currentPosition: Int, duration: Int)
}
