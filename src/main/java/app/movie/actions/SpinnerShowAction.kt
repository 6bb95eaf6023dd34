/*
 * Builds and shows the play-link dropdown under the spinner text. It marks the link whose name
 * matches the current spinner text as selected and fills the fragment's shared adapter with all
 * links. It then wraps the list in a focusable PopupWindow stored on the fragment and posts
 * SpinnerDismissRunnable to close it 1.5 seconds later.
 */
package app.movie.actions

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment
import com.dratatia.median.darkwebjy.view.text.ImageTextView

class SpinnerShowAction(
    private val fragment: MovieDescFragment,
    private val bean: VideoDetailBean
) : (ImageTextView) -> Unit {
    override fun invoke(view: ImageTextView) {
        val videoLinks = bean.play_links
        val spinnerView = fragment.view?.findViewById<ImageTextView>(R.id.tv_spinner)
        // The spinner view must exist in the fragment's view.
        val currentText = spinnerView!!.text.toString()
        val popupRoot = LayoutInflater.from(fragment.requireContext())
            .inflate(com.dratatia.median.jyanwangnew.R.layout.item_pop, null, false)
        val recyclerView: RecyclerView = popupRoot.findViewById(com.dratatia.median.jyanwangnew.R.id.rv_spinner)
        // If several names match, the last index wins; with no match, selectedIndex keeps its
        // previous value. For example, links named A, B, B with text B select index 2.
        for (i in videoLinks.indices) {
            if (currentText == videoLinks[i].name) {
                fragment.selectedIndex = i
            }
        }
        // The adapter receives a new mutable copy of the links.
        fragment.spinnerAdapter.value.setNewData(videoLinks.toMutableList())
        recyclerView.layoutManager = LinearLayoutManager(
            fragment.requireActivity(),
            LinearLayoutManager.VERTICAL,
            false
        )
        recyclerView.adapter = fragment.spinnerAdapter.value
        val popupWindow = PopupWindow(popupRoot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Stored on the fragment before showing, so SpinnerDismissRunnable can reach it.
        fragment.popupWindow = popupWindow
        popupWindow.animationStyle = com.dratatia.median.jyanwangnew.R.anim.animation_pop
        popupWindow.isTouchable = true
        popupWindow.setTouchInterceptor(SpinnerTouchInterceptor)
        popupWindow.setBackgroundDrawable(fragment.requireContext().getDrawable(com.dratatia.median.jyanwangnew.R.drawable.bg_spinn_movie_detail))
        // Anchored below the spinner, offset 10 pixels down.
        popupWindow.showAsDropDown(fragment.view?.findViewById<View>(R.id.tv_spinner), 0, 10)
        // The Handler binds to the current thread's looper, so this must run on a looper thread
        // such as the main thread; the popup closes after 1500 ms.
        Handler().postDelayed(SpinnerDismissRunnable(fragment), 1500L)
    }
}
