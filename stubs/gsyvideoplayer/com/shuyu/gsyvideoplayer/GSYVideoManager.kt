// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves in the API the
// app uses: keeps the player that last started and releases it on request.
package com.shuyu.gsyvideoplayer

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

object GSYVideoManager {

    internal var current: StandardGSYVideoPlayer? = null

    fun releaseAllVideos() {
        current?.release()
        current = null
    }
}
