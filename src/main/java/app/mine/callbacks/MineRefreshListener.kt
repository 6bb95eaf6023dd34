/*
 * Pull-to-refresh handler for the profile screen that asks the view model to reload user info and
 * then ends the refresh indicator.
 */
package app.mine.callbacks

import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.mine.MineFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MineRefreshListener(
    private val fragment: MineFragment
) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.mineViewModel.loadUserInfo()
        // The indicator is closed right after loadUserInfo is called, and nothing here waits on
        // that call's outcome.
        val layout = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.main_refresh_layout_new)
        //结束刷新
        layout.finishRefresh()
    }
}
