/*
 * Shows a dialog that cannot be cancelled and holds an inflated layout with a progress bar. The
 * contentView and progressBar fields are public so callers can read or update the view, but both
 * stay null until onCreateDialog has run.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.dratatia.median.jyanwangnew.R

import common.main.app.ui.widget.dialog.DialogKeyListener

@Suppress("DEPRECATION")
class UploadingDialog : DialogFragment() {

    var contentView: View? = null
    var progressBar: ProgressBar? = null

    /**
     * Inflates with a null parent because AlertDialog attaches the view itself through setView.
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        contentView = LayoutInflater.from(context).inflate(R.layout.uploading_dialog_layout, null)
        progressBar = contentView?.findViewById(R.id.progress)

        val dialog = AlertDialog.Builder(requireContext(), R.style.dialog_center)
                .setCancelable(false)
                .setView(contentView)
                .create()
        // Blocks touches outside the dialog and the cancel action, so the user cannot dismiss it
        // this way; key events go to DialogKeyListener.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnKeyListener(DialogKeyListener)
        return dialog
    }


    companion object {
        const val DEFAULT_VALUE = 0

    }
}
