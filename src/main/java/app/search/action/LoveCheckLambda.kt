/*
 * Asks the server for a video group's favorite state when the group's menu icon is clicked. It
 * posts the group id as love_id, with type 3, to video/checkState and parses the reply as
 * CheckBean. The reply goes to a LoveMenuCallback built from the stored view, fragment, holder and
 * group, and failures go to IgnoreExceptionHandler.
 */
package app.search.action

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.CheckBean
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.search.SearchResultGroupFragment
import app.index.home.click.IgnoreExceptionHandler
import app.network.NetworkClient

/**
 * Requests the group's favorite state before showing its popup menu.
 */
class LoveCheckLambda(
    private val bean: HomeVideoGroupBean,
    private val view: ImageView,
    private val fragment: SearchResultGroupFragment,
    private val holder: BaseViewHolder
) : (ImageView) -> Unit {

    override fun invoke(clicked: ImageView) {
        val id = bean.id
        // The callback gets the view stored at construction, not the clicked argument.
        val handler = LoveMenuCallback(view, fragment, holder, bean)
        val map = HashMap<String, String>()
        // A null group id is sent as an empty string, so the love_id key is always present.
        map.put("love_id", id ?: "")
        map.put("type", "3")
        NetworkClient.request(
            "video/checkState",
            CheckBean::class.java,
            map,
            handler,
            IgnoreExceptionHandler
        )
    }
}
