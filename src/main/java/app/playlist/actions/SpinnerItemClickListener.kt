package app.playlist.actions

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import g.d.a.a.a.h.c

internal class SpinnerItemClickListener(
    private val adapter: BaseQuickAdapter<VideoDetailBean.PlayLinksBean, BaseViewHolder>,
    private val fragment: PlayListFragment
) : c {

    /**
     * Clicking an item does not act on it directly; it only installs a new item click listener on
     * the spinner adapter.
     */
    override fun a(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.setOnItemClickListener(SpinnerItemListener(adapter, fragment))
    }
}
