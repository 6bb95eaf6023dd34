/*
 * Handles a tap on a play line in the fragment's popup list. When the tapped line differs from the
 * selected one, it stores the line id in shared preferences as the default and shows the line name
 * in the spinner text. It then pushes the line's stream URL and name to the activity's view model
 * and moves the selection before refreshing the adapter. The popup is dismissed on every tap,
 * including a tap on the line already selected.
 */
package app.movie.actions

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment
import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment.SpinnerAdapter
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import com.dratatia.median.darkwebjy.view.text.ImageTextView
import com.qunidayede.supportlibrary.SupportLibraryInstance

class LineSelectListener(
    private val spinnerOwner: SpinnerAdapter,
    private val fragment: MovieDescFragment,
) : OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val info = adapter.data[position] as VideoDetailBean.PlayLinksBean
        if (spinnerOwner.fragment.selectedIndex != position) {
            val lineId = spinnerOwner.data[position].id
            // Remember the chosen line as the default one.
            val context = SupportLibraryInstance.context
            context.getSharedPreferences("default_storage", Context.MODE_PRIVATE).let { sp ->
                sp.edit().let { editor ->
                    editor.putString("default_line", lineId)
                    // commit() writes the preference synchronously on this thread and returns
                    // whether the write succeeded, unlike apply().
                    editor.commit()
                }
            }

            // The !! throws if the fragment has no view when the tap arrives.
            spinnerOwner.fragment.view?.findViewById<ImageTextView>(R.id.tv_spinner)!!
                .setText(spinnerOwner.data[position].name)
            MovieDescFragment.getVideoDetailBean()
            // Full stream when there is no play error, otherwise the preview stream.
            if (MovieDescFragment.getVideoDetailBean().play_error_type == "none") {
                (spinnerOwner.fragment.activity as MovieDetailsActivity).viewModel.linkUrl
                    .setValue(spinnerOwner.data[position].m3u8_url)
            } else {
                (spinnerOwner.fragment.activity as MovieDetailsActivity).viewModel.linkUrl
                    .setValue(spinnerOwner.data[position].preview_m3u8_url)
            }
            (spinnerOwner.fragment.activity as MovieDetailsActivity).viewModel.linkName
                .setValue(spinnerOwner.data[position].name)
            // The index is stored before notifyDataSetChanged so that any rebinding that reads
            // selectedIndex sees the new position.
            spinnerOwner.fragment.selectedIndex = position
            spinnerOwner.notifyDataSetChanged()
        }
        fragment.popupWindow?.dismiss()
    }
}
