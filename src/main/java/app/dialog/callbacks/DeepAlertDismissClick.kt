/*
 * Dismiss action that, for the "deep" tips variant, turns off the deep_tips flag in private
 * preferences before closing the dialog.
 */
package app.dialog.callbacks

import android.content.Context
import android.view.View
import androidx.core.content.edit
import com.dratatia.median.darkwebjy.ui.dialog.DeepAlertDialog
import com.qunidayede.supportlibrary.SupportLibraryInstance

class DeepAlertDismissClick(private val dialog: DeepAlertDialog) :
    (View?) -> Unit {
    override fun invoke(view: View?) {
        if (dialog.tips == "deep") {
            // commit = true writes synchronously, so the flag is stored before dismissal.
            SupportLibraryInstance.context.getSharedPreferences("default_storage", Context.MODE_PRIVATE).edit(commit = true) {
                putBoolean("deep_tips", false)
            }
        }
        dialog.dismissAllowingStateLoss()
    }
}
