/*
 * Shows the dialog_refund layout in the TopScaleDialogStyle window and wires its refund button to
 * a click handler that receives this dialog, which exposes onRefund.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import app.common.ext.click
import app.dialog.callbacks.RefundDialogButtonClick
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.view.GradientRoundCornerButton

/** Offers a refund of an unfinished order: its button runs [onRefund]. */
class RefundDialog(val onRefund: () -> Unit) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_refund, null)
        // This is the only view in the layout that gets a handler here.
        view.findViewById<GradientRoundCornerButton>(R.id.btn_refund).click(block = RefundDialogButtonClick(this))
        return AlertDialog.Builder(requireContext(), R.style.TopScaleDialogStyle).setView(view).create()
    }
}
