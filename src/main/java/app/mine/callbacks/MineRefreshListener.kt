package app.mine.callbacks

import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.mine.MineFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MineRefreshListener(
    private val fragment: MineFragment
) : g.s.a.a.f.b {

    /**
     * Reloads user info, then ends the refresh indicator after a clamped delay.
     */
    override fun a(refreshLayout: g.s.a.a.b.i_2) {
        fragment.getMineViewModel().loadUserInfo()
        val layout = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.main_refresh_layout_new)
        //结束刷新
        layout.i(Math.min(Math.max(0, 300 - (System.currentTimeMillis() - layout.A0).toInt()), 300) shl 16, true, false)
    }
}
