/*
 * Shows dialog_save_tips. Cancel goes to a handler that is given this dialog, while confirm calls
 * callback(true) and then closes the dialog.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.common.ext.click
import app.dialog.callbacks.SaveTipsCancelAction
import com.dratatia.median.darkwebjy.R

/** Asks whether to save the unsaved changes before leaving: [callback] gets true to save, false not to. */
class SaveTipsDialog(val callback: (Boolean) -> Unit) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_save_tips, null)
        view.findViewById<TextView>(R.id.tv_cancel).click(block = SaveTipsCancelAction(this))
        view.findViewById<TextView>(R.id.tv_confirm).click {
            // The callback runs while the dialog is still attached, before it is closed.
            callback(true)
            // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
            // where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        return AlertDialog.Builder(requireContext(), R.style.TopScaleDialogStyle).setView(view).create()
    }
}
