/*
 * Builds an update prompt from dialog_update: a "发现新版本 V" title with the version (nothing after
 * the V when the version is null), the description with URLs made clickable, and three clickable
 * areas. The clickable areas are the site text, the download icon and the save-voucher row, each
 * handed to a callback class given this dialog. isCancelable is set from cancelable before the
 * dialog is created. The fragment's onCancel override then runs the onCancel lambda.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.common.ext.click
import app.dialog.callbacks.UpdateDialogImageClick
import app.dialog.callbacks.UpdateDialogSaveIdcard
import app.dialog.callbacks.UpdateDialogLinkClick
import app.dialog.callbacks.UpdateDialogTextClick
import com.dratatia.median.darkwebjy.R
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_CUSTOM

/**
 * A new version: its number and notes (links in them open), the site link ([onTextClick]), the
 * download ([onImageClick]) and the account voucher to save first. A mandatory update is not
 * [cancelable]; cancelling an optional one runs [onCancel].
 */
class UpdateDialog(
    private val version: String?,
    private val cancelable: Boolean,
    private val description: String,
    val onTextClick: () -> Unit,
    val onImageClick: () -> Unit,
    private val onCancel: () -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_update, null)
        view.findViewById<TextView>(R.id.tv_version).text = "发现新版本 V${version ?: ""}"
        view.findViewById<AutoLinkTextView>(R.id.tvTips).apply {
            addAutoLinkMode(MODE_CUSTOM("(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]"))
            onAutoLinkClick(UpdateDialogLinkClick(this@UpdateDialog))
            text = description
        }
        view.findViewById<TextView>(R.id.tv_site).click(block = UpdateDialogTextClick(this))
        view.findViewById<ImageView>(R.id.iv_download).click(block = UpdateDialogImageClick(this))
        view.findViewById<LinearLayout>(R.id.ll_save_idcard).click(block = UpdateDialogSaveIdcard(this))
        // When false, back presses and outside taps do not cancel the dialog, so the onCancel
        // lambda is not reached that way.
        isCancelable = cancelable
        return AlertDialog.Builder(requireContext(), R.style.TopScaleDialogStyle).setView(view).create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Called with no argument, this resolves to the constructor's lambda, not this override,
        // which needs a DialogInterface. It runs only on cancel, not on dismissals made in code.
        onCancel()
    }
}
