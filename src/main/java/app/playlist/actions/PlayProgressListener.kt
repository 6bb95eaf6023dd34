package app.playlist.actions

import com.dratatia.median.darkwebjy.bean.event.EventVideoPlayProgress
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import g.t.a.f.c

class PlayProgressListener(private val item: VideoDetailBean) : c {
    /**
     * Stores the current position on the item before posting the progress event with the same
     * item.
     */
    override fun a(playId: Int, videoId: Int, current: Int, total: Int) {
        item.curPlayDuration = current
        n.b.a.c.b().g(EventVideoPlayProgress(playId, videoId, current, total, item))
    }
}
