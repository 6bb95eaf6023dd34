package app.search.action

import androidx.lifecycle.Observer
import com.dratatia.median.darkwebjy.ui.search.TagDetailActivity
import base.state.LoadingState

/**
 * Shows or hides the loading indicator of the tag detail screen.
 */
class TagDetailStateObserver(
    private val activity: TagDetailActivity
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // Every value must be a LoadingState; null or another type throws here.
        val state = t as LoadingState
        // An empty message is passed to showLoading.
        if (state.progress) activity.showLoading("") else activity.hideLoading()
    }
}
