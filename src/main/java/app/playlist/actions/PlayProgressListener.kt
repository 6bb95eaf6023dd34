package app.playlist.actions

import com.dratatia.median.darkwebjy.bean.event.EventVideoPlayProgress
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener

class PlayProgressListener(private val item: VideoDetailBean) : GSYVideoProgressListener {
    /**
     * Stores the current position on the item before posting the progress event with the same
     * item.
     */
    override fun onProgress(playId: Int, videoId: Int, current: Int, total: Int) {
        item.curPlayDuration = current
        org.greenrobot.eventbus.EventBus.getDefault().post(EventVideoPlayProgress(playId, videoId, current, total, item))
    }
}
