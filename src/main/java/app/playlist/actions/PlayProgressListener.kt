/*
 * Progress listener for one video item: on each tick it stores the current position on the item,
 * then posts the full progress together with that item on the default EventBus.
 */
package app.playlist.actions

import com.dratatia.median.darkwebjy.bean.event.EventVideoPlayProgress
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import org.greenrobot.eventbus.EventBus

class PlayProgressListener(private val item: VideoDetailBean) : GSYVideoProgressListener {
    override fun onProgress(progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {
        item.curPlayDuration = currentPosition
        EventBus.getDefault().post(EventVideoPlayProgress(progress, secProgress, currentPosition, duration, item))
    }
}
