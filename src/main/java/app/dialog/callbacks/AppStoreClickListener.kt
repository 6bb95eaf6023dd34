package app.dialog.callbacks

import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.appstore.AppStoreActivity
import com.dratatia.median.darkwebjy.ui.dialog.NoticeDialog

/** The notice's app store button: opens the app store and closes the notice. */
class AppStoreClickListener(private val dialog: NoticeDialog) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // The context is taken before dismissing, while the dialog is still attached.
        AppStoreActivity.start(dialog.requireContext())
        dialog.dismissAllowingStateLoss()
    }
}
