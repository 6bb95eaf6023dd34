/*
 * On any click, swaps the adapter's item-click listener for a SpinnerItemListener bound to the
 * same fragment. The click that triggers the swap is not itself handled, and later clicks go to
 * the new listener.
 */
package app.playlist.actions

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class SpinnerItemClickListener(
    private val adapter: BaseQuickAdapter<VideoDetailBean.PlayLinksBean, BaseViewHolder>,
    private val fragment: PlayListFragment
) : OnItemClickListener {

    override fun onItemClick(clickedAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.setOnItemClickListener(SpinnerItemListener(adapter, fragment))
    }
}
