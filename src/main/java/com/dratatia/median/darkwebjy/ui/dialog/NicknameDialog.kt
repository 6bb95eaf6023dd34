/*
 * Shows a nickname-editing dialog. It puts the constructor string in a label, updates a counter as
 * the user types, and wires close and submit handlers. The whole AlertDialog is assembled once,
 * lazily, when onCreateDialog first reads it: that read inflates the layout, looks up the views,
 * attaches the listeners and sets the window dim and animation.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialog.callbacks.CountTextWatcher
import app.dialog.callbacks.NicknameDialogImageClick
import app.dialog.callbacks.NicknameSubmitClick
import app.dialog.callbacks.NoOpStringAction
import com.dratatia.median.darkwebjy.view.GradientRoundCornerButton
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.widget.ClearEditText
import app.common.ext.click

/**
 * 修改昵称弹窗
 */
class NicknameDialog(private val content: String = "", val submit: (String) -> Unit = NoOpStringAction) : DialogFragment() {
    companion object {
        const val zero = 0
    }

    /**
     * Reads the fragment's context on first access, so it needs the fragment to be attached. It is
     * inflated without a parent so that setView can hand it to the AlertDialog.
     */
    val contentView: View by lazy { LayoutInflater.from(context).inflate(R.layout.dialog_modify_nickname, null) }
    private val dialog by lazy {
        // requireContext throws if the fragment is not attached, which is why this is first
        // reached from onCreateDialog.
        val dialog = AlertDialog.Builder(requireContext(), R.style.TopScaleDialogStyle)
            .setView(contentView)
            .create()

        val imageviewClose: ImageView = contentView.findViewById(R.id.close)
        val nicknameView: TextView = contentView.findViewById(R.id.itv_nickname)
        val content: ClearEditText = contentView.findViewById(R.id.et_content)
        val tvCount: TextView = contentView.findViewById(R.id.tv_count)

        val confirmBtn: GradientRoundCornerButton = contentView.findViewById(R.id.btn_submit_aichangeface_video)
        // The passed-in string goes to the label, not into the edit field.
        nicknameView.text = this@NicknameDialog.content
        content.addTextChangedListener(CountTextWatcher(tvCount))

        // Inside this lazy block, this is the fragment, so each handler receives the fragment.
        imageviewClose.click(block = NicknameDialogImageClick(this))
        // The submit handler gets the edit field itself, so it can read the typed text when
        // clicked.
        confirmBtn.click(block = NicknameSubmitClick(content, this))

        // Applied after create so that a window exists. A dim of 0.8 darkens the content behind
        // the dialog heavily.
        val window = dialog.window
        window?.setDimAmount(0.8f)
        val attributes = window?.attributes
        attributes?.windowAnimations = R.style.BottomShowAnimation
        dialog
    }

    /** Re-created by the system without what its caller handed it, it closes instead of showing. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
