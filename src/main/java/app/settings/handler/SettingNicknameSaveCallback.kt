/*
 * Sends the new nickname to the view model, then posts SettingRefreshTask two seconds later on a
 * Handler for the current thread.
 */
package app.settings.handler

import android.os.Handler
import com.dratatia.median.darkwebjy.ui.settings.SettingActivity

class SettingNicknameSaveCallback(private val activity: SettingActivity) : (String) -> Unit {
    override fun invoke(nickname: String) {
        activity.viewModel.updateInfo("nickname", nickname)
        val handler = Handler()
        handler.postDelayed(SettingRefreshTask(activity), 2000)
    }
}
