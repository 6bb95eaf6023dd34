/*
 * Sends the new nickname to the view model, then reloads the info screen two seconds later through
 * a Handler on the calling thread's looper.
 */
package app.settings.handler

import android.os.Handler
import com.dratatia.median.darkwebjy.ui.settings.MineInfoActivity

class NicknameSaveCallback(private val activity: MineInfoActivity) : (String) -> Unit {
    override fun invoke(nickname: String) {
        activity.viewModel.updateInfo("nickname", nickname)
        val handler = Handler()
        handler.postDelayed(MineInfoReloadTask(activity), 2000)
    }
}
