/*
 * Handles a tap on a post row's follow button. It flips the follow flag on every loaded post by
 * the same author, refreshes the list, then calls user/doFollow with the author id. A successful
 * reply is parsed into a flat string map, and its status is posted on the default EventBus as an
 * EventSubscription carrying the author id. A failed call instead hands the fragment's
 * onUserFollow the reverse of the item's current flag. The holder's position is read at click
 * time, so it must still point at the tapped row.
 */
package app.postlist.handlers

import android.view.View
import android.widget.TextView
import app.network.NetworkClient
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.event.EventSubscription
import com.dratatia.median.darkwebjy.bean.response.PostListBean
import com.dratatia.median.darkwebjy.ui.search.child.CommonPostListFragment
import com.dratatia.median.jyanwangnew.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 处理“follow”按钮（取消/添加关注）点击事件的类。
 * @param fragment 父片段实例
 * @param item 当前帖子数据
 * @param holder 当前条目的 ViewHolder
 */
class FollowClickListener(
    private val fragment: CommonPostListFragment,
    private val item: PostListBean,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    /**
     * The follow state is flipped locally before the request is sent, so the list updates at once
     * even if the request later fails; the error callback then rolls it back.
     */
    override fun onClick(v: View?) {
        // 关注：切换同一用户所有帖子的关注状态
        for (post in fragment.adapter.data) {
            // The author id is read again from the adapter at the holder's current position on
            // each pass, not taken from item; if three loaded posts share that author, all three
            // flags flip.
            if (post.user.id == (fragment.adapter.getItem(holder.position) as PostListBean).user.id) {
                // Only the exact string "n" becomes "y"; any other value, including "y" or empty,
                // becomes "n".
                if (post.user.is_follow == "n") {
                    post.user.is_follow = "y"
                } else {
                    post.user.is_follow = "n"
                }
                // Only the tapped row's label is set here, from that row's flag after its flip; it
                // is rewritten once for each matching post.
                holder.getView<TextView>(R.id.itv_postuser_follow).text =
                    if ((fragment.adapter.getItem(holder.position) as PostListBean).user.is_follow == "y")
                        "已关注" else "关注"
            }
        }
        // Redraws every row so the author's other posts also show the new state, since the loop
        // updates only the tapped view.
        fragment.adapter.notifyDataSetChanged()

        // 执行 doFollow API 请求，并通过 EventBus 发布返回的关注状态
        val params: MutableMap<String, String> = HashMap()
        params["id"] = item.user.id
        NetworkClient.request("user/doFollow",
            String::class.java,
            params,
            success = {
                val id = item.user.id
                val response = it.toString()
                val map: MutableMap<String, String> = HashMap()
                if (response.isNotEmpty()) {
                    try {
                        val jsonObject = JSONObject(response)
                        val keys = jsonObject.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            // Each top-level key is stored through getString, so numbers or nested
                            // objects are kept as their string form.
                            val value = jsonObject.getString(key)
                            map[key] = value
                        }
                    } catch (e: Exception) {
                        // A parse error stops filling the map, and the event below still goes out,
                        // with a null status if status was not read.
                        e.printStackTrace()
                    }
                }
                val status = map["status"]

                EventBus.getDefault().post(
                    EventSubscription(
                        id, status
                    )
                )
            },
            error = { fragment.onUserFollow(EventSubscription(item.user.id, if (item.user.is_follow == "y") "n" else "y")) }
        )
    }
}
