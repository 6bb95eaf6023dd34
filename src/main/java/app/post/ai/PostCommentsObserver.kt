package app.post.ai

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.post.topic.PostDetailActivity
import com.dratatia.median.darkwebjy.view.decoration.ItemDecorationV
import app.common.ext.dp2px

class PostCommentsObserver(
    private val activity: PostDetailActivity
) : Observer<Any> {
    override fun onChanged(data: Any) {
        val list = data as List<*>
        activity.findViewById<TextView>(R.id.tv_postdetail_comment).text =
            StringBuilder("评论（").append(list.size).append("条）").toString()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_post_comments)
        rv.adapter = activity.postCommentListAdapter
        activity.postCommentListAdapter.setNewData(list.toMutableList())
        val lm = LinearLayoutManager(activity)
        lm.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = lm
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(
                ItemDecorationV(
                    dp2px(activity, 2f),
                    dp2px(activity, 2f)
                )
            )
        }
    }
}
