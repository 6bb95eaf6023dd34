/*
 * Runnable that calls refreshParentName on the settings activity each time it runs.
 */
package app.settings.handler

import com.dratatia.median.darkwebjy.ui.settings.SettingActivity

/**
 * 设置同步刷新
 */
class SettingRefreshTask(private val activity: SettingActivity) : Runnable {

    override fun run() {
        activity.refreshParentName()
    }
}
