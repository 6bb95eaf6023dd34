/*
 * Receives the permission outcome: on grant it captures ll_card_info as a bitmap and saves it as
 * AccountVoucher, otherwise it shows an error toast.
 */
package app.dialog.callbacks

import com.dratatia.median.darkwebjy.ui.dialog.IdcardDialog
import com.dratatia.median.jyanwangnew.R
import common.toast.ToastHelper
import common.util.AppUtils

class IdcardSaveResultCallback(private val dialog: IdcardDialog) :
    (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        val context = dialog.context
        if (granted) {
            AppUtils.saveBitmap(
                context,
                AppUtils.captureView(dialog.contentView.findViewById(R.id.ll_card_info)),
                "AccountVoucher"
            )
            // Toasts are skipped if the dialog's context is already null.
            context?.let { ToastHelper.success(it, "保存成功").show() }
        } else {
            context?.let { ToastHelper.error(it, "没有权限").show() }
        }
        // The dialog is closed in both branches.
        dialog.dismissAllowingStateLoss()
    }
}
