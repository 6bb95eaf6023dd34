package app.settings.handler

import com.dratatia.median.darkwebjy.ui.settings.MineInfoActivity

class MineInfoRefreshTask(private val activity: MineInfoActivity) : Runnable {

    override fun run() {
        // Does the same work as MineInfoReloadTask.
        activity.viewModel.loadUserInfo()
    }
}
