/*
 * Player callback bound to one list row. Preparing a video re-enables the row's image view, and a
 * play error switches playback to another of the row's play links. The row is found through the
 * holder's adapter position, so the item read is whichever one sits there when the error happens.
 * The new URL and name go into the fragment's playUrl and playName, and an EventLine is posted in
 * every case.
 */
package app.playlist.actions

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.event.EventLine
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.dratatia.median.darkwebjy.view.video.MyVideoAllCallback
import org.greenrobot.eventbus.EventBus

class PlayErrorCallback(
    private val fragment: PlayListFragment,
    private val holder: BaseViewHolder,
    private val imageView: ImageView
) : MyVideoAllCallback() {
    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        // Only enables the image view here; nothing in this callback disables it again.
        imageView.isEnabled = true
    }

    // On a failed line, switch to the other one (first <-> second)
    override fun onPlayError(url: String?, vararg objects: Any?) {
        // The URL field that is compared and swapped follows play_error_type, as in
        // LineSelectionCallback: m3u8_url for "none", preview_m3u8_url otherwise.
        if (fragment.adapter.data[holder.adapterPosition]?.play_error_type == "none") {
            fragment.adapter.data[holder.adapterPosition]?.play_links?.takeIf { it.size > 1 }?.forEachIndexed { index, playLinksBean ->
                if (playLinksBean.m3u8_url == url) {
                    // Only two lines are toggled: a failure on index 0 picks index 1, any other
                    // index picks 0. A single link has no other line, so nothing is switched.
                    if (index == 0) {
                        fragment.playUrl.setValue(fragment.adapter.data[holder.adapterPosition]?.play_links!![1].m3u8_url)
                        fragment.playName.setValue(fragment.adapter.data[holder.adapterPosition]?.play_links!![1].name)
                    } else {
                        fragment.playUrl.setValue(fragment.adapter.data[holder.adapterPosition]?.play_links!![0].m3u8_url)
                        fragment.playName.setValue(fragment.adapter.data[holder.adapterPosition]?.play_links!![0].name)
                    }
                }
            }
        } else {
            // A failed URL that matches no link leaves playUrl and playName untouched.
            fragment.adapter.data[holder.adapterPosition]?.play_links?.takeIf { it.size > 1 }?.forEachIndexed { index, playLinksBean ->
                if (playLinksBean.preview_m3u8_url == url) {
                    if (index == 0) {
                        fragment.playUrl.setValue(fragment.adapter.data[holder.adapterPosition]?.play_links!![1].preview_m3u8_url)
                        fragment.playName.setValue(fragment.adapter.data[holder.adapterPosition]?.play_links!![1].name)
                    } else {
                        fragment.playUrl.setValue(fragment.adapter.data[holder.adapterPosition]?.play_links!![0].preview_m3u8_url)
                        fragment.playName.setValue(fragment.adapter.data[holder.adapterPosition]?.play_links!![0].name)
                    }
                }
            }
        }
        // Posted even when nothing was switched, so listeners then receive the unchanged current
        // line.
        EventBus.getDefault().post(EventLine(fragment.playName.value, fragment.playUrl.value))
    }
}
