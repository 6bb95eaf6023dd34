/*
 * Saves the chosen sex value through the view model under the "sex" key, then reloads the info
 * screen two seconds later.
 */
package app.settings.handler

import android.os.Handler
import com.dratatia.median.darkwebjy.ui.settings.MineInfoActivity

class SexSaveCallback(private val activity: MineInfoActivity) : (String) -> Unit {
    override fun invoke(sex: String) {
        activity.viewModel.updateInfo("sex", sex)
        val handler = Handler()
        handler.postDelayed(MineInfoReloadTask(activity), 2000)
    }
}
