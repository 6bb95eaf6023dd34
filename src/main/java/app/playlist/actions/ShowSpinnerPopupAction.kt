/*
 * Shows a drop-down of the current row's play links under the spinner view. It first matches the
 * spinner's text to a link name and records that index on the fragment. Next it fills the
 * fragment's shared spinner adapter with the links. It then opens a focusable PopupWindow, keeps
 * it on the fragment and posts a DismissPopupTask for 1.5 seconds later.
 */
package app.playlist.actions

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.movie.actions.SpinnerTouchInterceptor
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.dratatia.median.darkwebjy.view.text.ImageTextView
import com.dratatia.median.jyanwangnew.R

internal class ShowSpinnerPopupAction(
    private val fragment: PlayListFragment,
    private val holder: BaseViewHolder
) : (ImageTextView) -> Unit {

    override fun invoke(view: ImageTextView) {
        val video = fragment.videoAdapter().data[holder.adapterPosition]
        val links = video.play_links
        val tvSpinner = fragment.view?.findViewById<ImageTextView>(com.dratatia.median.darkwebjy.R.id.tv_spinner_short)
        // The spinner's shown text is what gets matched by name against each play link below.
        val selected = tvSpinner!!.text.toString()

        val popContent = LayoutInflater.from(fragment.requireContext())
            .inflate(R.layout.item_pop, null, false)
        val rvSpinner = popContent.findViewById<RecyclerView>(R.id.rv_spinner)
        // Each match overwrites selectedLinkIndex, so with duplicate names the last one wins. If
        // no name matches, the previous index stays.
        for (i in links.indices) {
            if (selected == links[i].name) {
                fragment.selectedLinkIndex = i
            }
        }
        fragment.spinnerAdapter.setNewData(links.toMutableList())
        rvSpinner.layoutManager = LinearLayoutManager(
            fragment.requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )
        rvSpinner.adapter = fragment.spinnerAdapter

        //实例PopupWindow
        val pop = PopupWindow(popContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Kept on the fragment so the window can still be reached after this method returns.
        fragment.popupWindow = pop
        pop.animationStyle = R.anim.animation_pop
        pop.isTouchable = true
        pop.setTouchInterceptor(SpinnerTouchInterceptor)
        pop.setBackgroundDrawable(fragment.requireContext().getDrawable(R.drawable.bg_spinn_movie_detail))
        pop.showAsDropDown(fragment.view?.findViewById<View>(com.dratatia.median.darkwebjy.R.id.tv_spinner_short), 0, 10)
        // Handler() with no Looper binds to the calling thread's looper, which here is the thread
        // that delivered the click.
        Handler().postDelayed(DismissPopupTask(fragment), 1500L)
    }
}
