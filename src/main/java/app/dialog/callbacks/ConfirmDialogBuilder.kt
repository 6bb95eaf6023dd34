package app.dialog.callbacks

import android.app.Activity
import android.app.AlertDialog

/** Builds the payment sheets' confirmation dialog for [activity]; [create] makes it once. */
class ConfirmDialogBuilder(private val activity: Activity) {

    var dialog: AlertDialog? = null
        private set

    fun create(): AlertDialog = dialog ?: AlertDialog.Builder(activity).create().also { dialog = it }
}
