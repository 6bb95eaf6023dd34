package app.postlist.handlers

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.darkwebjy.ui.index.post.block.PostCategoryDetailActivity
import com.dratatia.median.darkwebjy.ui.search.child.CommonPostListFragment

/**
 * 帖子列表行中标签项点击的类。
 * @param fragment 父片段实例。
 * @see TagBean
 */
class TagItemClickListener(private val fragment: CommonPostListFragment) : OnItemClickListener {

    /**
     * onItemClick
     * @param adapter BaseQuickAdapter 标签列表的适配器
     * @param view View 被点击的视图
     * @param position Int 被点击项的索引
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes the adapter only holds TagBean items; any other type throws ClassCastException
        // here.
        val tagBean = adapter.data[position] as TagBean

        // 跳转到标签详情页
        PostCategoryDetailActivity.start(fragment.requireContext(), tagBean.id, "normal")
    }
}
