/*
 * Runnable that asks the activity's view model to load the user info again.
 */
package app.settings.handler

import com.dratatia.median.darkwebjy.ui.settings.MineInfoActivity

/**
 * 重新加载个人资料任务
 */
class MineInfoReloadTask(private val activity: MineInfoActivity) : Runnable {

    override fun run() {
        activity.viewModel.loadUserInfo()
    }
}
