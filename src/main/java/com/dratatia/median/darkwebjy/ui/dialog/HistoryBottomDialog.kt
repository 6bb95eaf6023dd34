/*
 * Inflates the delete prompt, puts message into it and hands this dialog to the confirm and cancel
 * click handlers. The created dialog's window is then moved to the bottom of the screen.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.common.ext.click
import app.dialog.callbacks.HistoryBottomTextClick
import app.dialog.callbacks.HistoryBottomTextDismiss
import com.dratatia.median.darkwebjy.R

/** Asks at the bottom of the screen before a delete: "删除" runs [onConfirm], "取消" only closes. */
class HistoryBottomDialog(private val message: String, val onConfirm: () -> Unit) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_history_bottom, null)
        view.findViewById<TextView>(R.id.tv_message).text = message
        view.findViewById<TextView>(R.id.tv_confirm).click(block = HistoryBottomTextClick(this))
        view.findViewById<TextView>(R.id.tv_cancel).click(block = HistoryBottomTextDismiss(this))
        return AlertDialog.Builder(requireContext()).setView(view).create().apply {
            // Gravity is applied to the window of the dialog just created. The safe call skips the
            // placement when there is no window.
            window?.setGravity(Gravity.BOTTOM)
        }
    }
}
