/*
 * Asks the server whether a search result group is already a favorite, and builds the group's
 * popup menu from the answer. When invoked, it posts the group id with type "3" to
 * video/checkState and hands the parsed CheckBean to LoveMenuCallback.
 */
package app.search.action

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.CheckBean
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.search.SearchResultGroupFragment
import app.network.NetworkClient
import app.index.home.click.IgnoreExceptionHandler

class CheckLoveStateRequest(val bean: HomeVideoGroupBean, val view: ImageView, val fragment: SearchResultGroupFragment, val holder: BaseViewHolder) :
    (ImageView) -> Unit {
    /**
     * The popup anchors to the view given to the constructor; the imageView argument is not used.
     */
    override fun invoke(imageView: ImageView) {
        // A null id is sent as an empty string instead of skipping the request.
        val id = bean.id ?: ""
        NetworkClient.request(
            "video/checkState",
            CheckBean::class.java,
            hashMapOf(
                "love_id" to id,
                "type" to "3"
            ),
            LoveMenuCallback(
                view,
                fragment,
                holder,
                bean
            ), IgnoreExceptionHandler
        )
    }

}
