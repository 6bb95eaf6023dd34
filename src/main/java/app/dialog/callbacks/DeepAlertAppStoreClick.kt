package app.dialog.callbacks

import android.view.View
import com.dratatia.median.darkwebjy.ui.appstore.AppStoreActivity
import com.dratatia.median.darkwebjy.ui.dialog.DeepAlertDialog

/** The alert's app store button: opens the app store and closes the alert. */
class DeepAlertAppStoreClick(private val dialog: DeepAlertDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // The context is taken before dismissing, since requireContext throws once the dialog is
        // detached.
        AppStoreActivity.start(dialog.requireContext())
        dialog.dismissAllowingStateLoss()
    }
}
