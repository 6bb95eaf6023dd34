/*
 * Click handler that makes sure storage read and write permissions are held before saving the
 * card, and sends either outcome to IdcardSaveResultCallback.
 */
package app.dialog.callbacks

import android.Manifest
import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.IdcardDialog
import com.tbruyelle.rxpermissions3.RxPermissions

class IdcardSavePermissionClick(private val dialog: IdcardDialog) :
    (TextView?) -> Unit {
    override fun invoke(view: TextView?) {
        val callback = IdcardSaveResultCallback(dialog)
        RxPermissions(dialog).apply {
            // When both permissions are already granted, the callback runs at once with no prompt.
            if (isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                callback.invoke(true)
            } else {
                // Otherwise RxPermissions asks the user and passes the combined result to the
                // callback.
                request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(callback)
            }
        }
    }
}
