/*
 * Shows dialog_submit as a centered AlertDialog inside a DialogFragment. The close button only
 * dismisses, while the submit button dismisses and then runs the submit callback given at
 * construction. The view and the dialog are created lazily and cached, so onCreateDialog hands
 * back the same instance each time.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dratatia.median.darkwebjy.view.GradientRoundCornerButton
import com.dratatia.median.jyanwangnew.R
import app.common.ext.click

class SubmitDialog(private val submit:()->Unit={}): DialogFragment() {

    companion object{
        const val DEFAULT_CODE = 0
    }

    // Inflated without a parent on first use, which needs the fragment's context to be set by
    // then.
    private val contentView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_submit, null)
    }

    // Built on the first onCreateDialog call; requireContext throws if the fragment is not
    // attached at that point.
    private val alertDialog by lazy {
        AlertDialog.Builder(requireContext(), R.style.dialog_center)
            .setView(contentView)
            .create().apply {
                contentView.findViewById<ImageView>(R.id.close).click {
                    this@SubmitDialog.dismiss()
                }
                contentView.findViewById<GradientRoundCornerButton>(R.id.btn_submit_aichangeface_video).click {
                    // Dismissal comes before the callback, so the callback runs with the dialog
                    // already closing.
                    this@SubmitDialog.dismiss()
                    submit()
                }
                window?.setDimAmount(0.8f)
                window?.attributes?.windowAnimations = R.style.BottomShowAnimation
            }
    }

    // Runs the callback directly, without dismissing the dialog.
    fun onConfirm() = submit()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return alertDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
