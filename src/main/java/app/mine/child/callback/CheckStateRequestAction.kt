/*
 * Click action for a group's menu icon that asks the server for the group's favourite state. A
 * reply is handed to CheckStateSuccessAction, which shows the options menu on the icon given at
 * construction.
 */
package app.mine.child.callback

import android.widget.ImageView
import app.index.home.click.IgnoreExceptionHandler
import app.network.NetworkClient
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.CheckBean
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.mine.child.ChildGroupFragment

class CheckStateRequestAction(
    private val bean: HomeVideoGroupBean,
    private val icon: ImageView,
    private val fragment: ChildGroupFragment,
    private val holder: BaseViewHolder
) : (ImageView) -> Unit {
    /**
     * The clicked view v is not used; the menu anchors on the icon field instead.
     */
    override fun invoke(v: ImageView) {
        val loveId = bean.id
        val params = HashMap<String, String>()
        // A null group id is sent as an empty string, and type "3" matches the type
        // DislikeOptionAction sends for the same group.
        params["love_id"] = loveId ?: ""
        params["type"] = "3"
        NetworkClient.request(
            "video/checkState",
            CheckBean::class.java,
            params,
            CheckStateSuccessAction(icon, fragment, holder, bean),
            IgnoreExceptionHandler
        )
    }
}
