package app.playlist.actions

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.qunidayede.supportlibrary.SupportLibraryInstance

/**
 * A pick in the play list's line dropdown: the line is saved as the default one and played, the
 * full stream when the video may be watched, else its preview; the dropdown closes.
 */
class SpinnerItemListener(
    private val adapter: BaseQuickAdapter<VideoDetailBean.PlayLinksBean, BaseViewHolder>,
    private val fragment: PlayListFragment
) : OnItemClickListener {

    /**
     * A pick of the line that is already playing only closes the dropdown.
     */
    override fun onItemClick(clickedAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (fragment.selectedLinkIndex != position) {
            val link = adapter.data[position]
            // The line is saved before playback, so it becomes the default from now on.
            SupportLibraryInstance.context.getSharedPreferences("default_storage", Context.MODE_PRIVATE)
                .edit().putString("default_line", link.id).apply()
            val video = fragment.videoAdapter().data[fragment.currentVideoPosition]
            fragment.playName.value = link.name
            // The full stream plays only when play_error_type is "none"; any other value plays the
            // preview.
            fragment.playUrl.value = if (video.play_error_type == "none") link.m3u8_url else link.preview_m3u8_url
            fragment.selectedLinkIndex = position
            // The index is updated first, so the redraw marks the new line.
            adapter.notifyDataSetChanged()
        }
        // This runs for every pick. A missing popup is skipped.
        fragment.popupWindow?.dismiss()
    }
}
