/*
 * Item click handler for the fragment's tag list: it opens ModuleDetailActivity with the tapped
 * tag's id and name.
 */
package app.movie.actions

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment
import com.dratatia.median.darkwebjy.ui.search.ModuleDetailActivity

class TagClickListener(private val fragment: MovieDescFragment) : OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The cast throws if the adapter holds items other than TagBean.
        val item = adapter.data[position] as TagBean
        val context = fragment.requireContext()
        // A null tag id is passed on as an empty string rather than failing.
        val id: String = item.id ?: ""
        ModuleDetailActivity.start(context,  id , item.name)
    }
}
