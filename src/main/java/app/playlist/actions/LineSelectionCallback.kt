/*
 * Callback run once a video's line data arrives: it stores the returned item in the adapter at the
 * fragment's current position, then picks a playback URL and name from its play links. The saved
 * line id in the default_storage preferences chooses the link, and an empty id chooses the first
 * one. The chosen values go into the fragment's playUrl and playName, the list is refreshed and an
 * EventLine carrying them is posted on the default EventBus.
 */
package app.playlist.actions

import android.content.Context
import com.dratatia.median.darkwebjy.bean.event.EventLine
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.qunidayede.supportlibrary.SupportLibraryInstance
import org.greenrobot.eventbus.EventBus

class LineSelectionCallback(private val fragment: PlayListFragment) :
    ((Boolean, VideoDetailBean?) -> Unit) {
    override fun invoke(loaded: Boolean, item: VideoDetailBean?) {
        // A null item leaves the adapter and the playback values unchanged and posts nothing.
        if (item != null) {
            fragment.adapter.data[fragment.currentVideoPosition] = item
            val defaultLine = SupportLibraryInstance.context.getSharedPreferences(
                "default_storage",
                Context.MODE_PRIVATE
            ).getString("default_line", "")!!
            // Without play links nothing is chosen, refreshed or posted, although the item has
            // already been stored.
            if (fragment.adapter.data[fragment.currentVideoPosition]!!.play_links != null) {
                // Saved line id; empty means the first line is used
                val oldLineId = SupportLibraryInstance.context.getSharedPreferences(
                    "default_storage",
                    Context.MODE_PRIVATE
                ).getString("default_line", "")!!
                // Any type other than "none" selects preview_m3u8_url; "none" selects m3u8_url in
                // the else branch below.
                if (fragment.adapter.data[fragment.currentVideoPosition]!!.play_error_type != "none") {
                    if (oldLineId == "") {
                        fragment.playUrl.setValue(fragment.adapter.data[fragment.currentVideoPosition]!!.play_links!![0].preview_m3u8_url)
                        fragment.playName.setValue(fragment.adapter.data[fragment.currentVideoPosition]!!.play_links!![0].name)
                    } else {
                        // If no link id matches the saved one, playUrl and playName keep their
                        // previous values; if several links match, the last one wins.
                        fragment.adapter.data[fragment.currentVideoPosition]!!.play_links!!.forEachIndexed { index, playLinksBean ->
                            if (playLinksBean.id == oldLineId) {
                                fragment.playUrl.setValue(fragment.adapter.data[fragment.currentVideoPosition]!!.play_links!![index].preview_m3u8_url)
                                fragment.playName.setValue(fragment.adapter.data[fragment.currentVideoPosition]!!.play_links!![index].name)
                            }
                        }
                    }
                } else {
                    if (oldLineId == "") {
                        fragment.playUrl.setValue(fragment.adapter.data[fragment.currentVideoPosition]!!.play_links!![0].m3u8_url)
                        fragment.playName.setValue(fragment.adapter.data[fragment.currentVideoPosition]!!.play_links!![0].name)
                    } else {
                        fragment.adapter.data[fragment.currentVideoPosition]!!.play_links!!.forEachIndexed { index, playLinksBean ->
                            if (playLinksBean.id == oldLineId) {
                                fragment.playUrl.setValue(fragment.adapter.data[fragment.currentVideoPosition]!!.play_links!![index].m3u8_url)
                                fragment.playName.setValue(fragment.adapter.data[fragment.currentVideoPosition]!!.play_links!![index].name)
                            }
                        }
                    }
                }
                fragment.adapter.notifyDataSetChanged()
                // The event reads back the values just set, so it carries the old values when no
                // line matched.
                EventBus.getDefault()
                    .post(EventLine(fragment.playName.value, fragment.playUrl.value))
            }
        }
    }
}
