/*
 * Builds the confirm dialog from the dialog_restricted layout. It relabels the confirm button and
 * wires both buttons to click handlers from app.dialog.callbacks, each given this dialog.
 * onConfirm forwards a choice to onResult for any code that holds the dialog.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.common.ext.click
import app.dialog.callbacks.BuyConfirmAction
import app.dialog.callbacks.BuyDialogCancelClick
import com.dratatia.median.jyanwangnew.R

/**
 * Asks to confirm a purchase described by [content]; [onResult] gets true for "确定", false for
 * "取消". Both close the dialog.
 */
class BuyDialog(private val content: String, val onResult: (Boolean) -> Unit) : DialogFragment() {

    fun onConfirm(confirmed: Boolean) = onResult(confirmed)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_restricted, null)
        view.findViewById<TextView>(R.id.tv_content).text = content
        view.findViewById<TextView>(R.id.btn_confirm).apply {
            // RestrictedDialog also uses this layout, so the confirm button is relabelled here.
            text = "确定"
            click(block = BuyConfirmAction(this@BuyDialog))
        }
        view.findViewById<TextView>(R.id.btn_cancel).click(block = BuyDialogCancelClick(this))
        // Only the custom view is set on the builder, so the dialog adds no title or built-in
        // buttons of its own.
        return AlertDialog.Builder(requireContext(), R.style.dialog_center).setView(view).create()
    }
}
