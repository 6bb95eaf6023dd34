/*
 * Sends post/doLove with the post id when the heart is tapped. Only on success does it flip the
 * row's has_love flag, move the love count by one and redraw the list; a failed call changes
 * nothing.
 */
package app.postlist.handlers

import android.view.View
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.PostListBean
import com.dratatia.median.darkwebjy.ui.search.child.CommonPostListFragment

/**
 * 用户点击爱心的类。
 * @param item 当前点击的帖子行数据
 * @param fragment 父片段实例。
 */
class LoveClickListener(private val item: PostListBean, private val fragment: CommonPostListFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val params: MutableMap<String, String> = HashMap()
        params["id"] = item.id
        NetworkClient.request("post/doLove",
            String::class.java,
            params,
            success = {

                // 切换点赞状态并更新点赞数
                if (item.has_love == "y") {
                    // love is a numeric string: "12" with has_love "y" becomes "11" and "n".
                    item.love = (item.love.toInt() - 1).toString()
                    item.has_love = "n"
                } else {
                    // Any has_love other than "y" counts as not loved, so "12" becomes "13" and
                    // the flag becomes "y".
                    item.love = (item.love.toInt() + 1).toString()
                    item.has_love = "y"
                }
                fragment.adapter.notifyDataSetChanged()
            },
            error = { }
        )
    }
}
