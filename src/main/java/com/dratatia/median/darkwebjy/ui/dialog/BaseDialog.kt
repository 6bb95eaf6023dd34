/*
 * Builds an AlertDialog inside a DialogFragment from constructor arguments. The title and message
 * are always set. Each nullable text (three buttons, input hint, note, link) reveals its view only
 * when it is non-null. Views come from lazy properties whose getter objects are handed the
 * fragment, and the click and key listeners are also built with the fragment itself.
 * onCreateDialog fills the views and then wraps rootView in the dialog, and onDismiss passes every
 * dismissal on to dismissBlock.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.dialog.callbacks.BaseDialogConfirmClick
import app.dialog.callbacks.BaseDialogRightClick
import app.dialog.callbacks.BaseDialogKeyListener
import app.main.base.ui.dialog.callbacks.BaseDialogLinkClick
import app.main.base.ui.dialog.callbacks.BaseDialogMiddleClick
import app.main.base.ui.dialog.callbacks.ButtonBarGetter
import app.dialog.callbacks.EditLayoutGetter
import app.dialog.callbacks.EmptyUnitAction
import app.main.base.ui.dialog.callbacks.ExtraViewGetter
import app.main.base.ui.dialog.callbacks.InputFieldGetter
import app.main.base.ui.dialog.callbacks.LeftButtonViewGetter
import app.main.base.ui.dialog.callbacks.LinkViewGetter
import app.dialog.callbacks.MessageViewGetter
import app.main.base.ui.dialog.callbacks.MiddleButtonViewGetter
import app.dialog.callbacks.NoOpStringAction
import app.main.base.ui.dialog.callbacks.RightButtonViewGetter
import app.main.base.ui.dialog.callbacks.RootViewGetter
import app.dialog.callbacks.SubTitleViewGetter
import app.dialog.callbacks.TitleViewGetter
import com.dratatia.median.jyanwangnew.R

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. An instance
 * that the fragment framework re-creates through it holds only these defaults, with every block
 * set to EmptyUnitAction or NoOpStringAction.
 */
class BaseDialog constructor(
        val title: String = "",
        val msg: String = "",
        val hint: String? = null,
        val enterBlock: (String) -> Unit = NoOpStringAction,
        val leftButtonText: String? = null,
        val positiveBlock: () -> Unit = EmptyUnitAction,
        val rightButtonText: String? = null,
        val rightButtonBlock: () -> Unit = EmptyUnitAction,
        val middleButtonText: String? = null,
        val negativeBlock: () -> Unit = EmptyUnitAction,
        val contentText: String? = null,
        val dismissBlock: () -> Unit = EmptyUnitAction,
        val cancelable: Boolean = true,
        val linkText: String? = null,
        val bottomMenuBlock: () -> Unit = EmptyUnitAction
) : DialogFragment() {
    /**
     * Each view is resolved by its getter, which is given this fragment, on first read.
     * findViewById and onCreateDialog both go through these properties, so each lookup happens at
     * most once per fragment instance.
     */
    val titleView by lazy(TitleViewGetter(this))
    val noteView by lazy(SubTitleViewGetter(this))
    val messageView by lazy(MessageViewGetter(this))
    val inputLayout by lazy(EditLayoutGetter(this))
    val linkView by lazy(LinkViewGetter(this))
    val inputField by lazy(InputFieldGetter(this))
    val middleButtonView by lazy(MiddleButtonViewGetter(this))
    val leftButtonView by lazy(LeftButtonViewGetter(this))
    val rootView by lazy(RootViewGetter(this))
    val rightButtonView by lazy(RightButtonViewGetter(this))
    val buttonBar by lazy(ButtonBarGetter(this))
    val extraView by lazy(ExtraViewGetter(this))

    /** A view of the dialog's content ([rootView]). */
    fun <T : View> findViewById(id: Int): T = rootView.findViewById(id)

    /** Re-created by the system without what its caller handed it, it closes instead of showing. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off showsDialog before dismiss keeps the fragment from building a dialog out of
        // the default texts and blocks.
        if (savedInstanceState != null) {
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        titleView.text = title
        messageView.text = msg
        // Each of the three button branches switches the shared buttonBar to visible, and no
        // branch hides it. Passing only rightButtonText therefore shows the bar with just the
        // right button.
        if (leftButtonText != null) {
            buttonBar.visibility = View.VISIBLE
            leftButtonView.visibility = View.VISIBLE
            leftButtonView.text = leftButtonText
            leftButtonView.setOnClickListener(BaseDialogConfirmClick(this))
        }
        if (middleButtonText != null) {
            buttonBar.visibility = View.VISIBLE
            middleButtonView.visibility = View.VISIBLE
            middleButtonView.text = middleButtonText
            middleButtonView.setOnClickListener(BaseDialogMiddleClick(dialog = this))
        }
        if (rightButtonText != null) {
            buttonBar.visibility = View.VISIBLE
            rightButtonView.visibility = View.VISIBLE
            rightButtonView.text = rightButtonText
            rightButtonView.setOnClickListener(BaseDialogRightClick(this))
        }
        // Only null is tested, so an empty hint still shows the input layout.
        if (hint != null) {
            inputLayout.visibility = View.VISIBLE
            inputField.hint = hint
            inputField.setHintTextColor(Color.parseColor("#a2abc5"))
        }
        if (contentText != null) {
            noteView.text = contentText
            noteView.visibility = View.VISIBLE
        }
        if (linkText != null) {
            linkView.visibility = View.VISIBLE
            linkView.text = linkText
            linkView.setOnClickListener(BaseDialogLinkClick(dialog = this))
        }
        // The cancelable flag governs both back-key cancelling here and outside-touch cancelling
        // just below. The key listener is also handed the fragment.
        val dialog = android.app.AlertDialog.Builder(context, R.style.dialog_center)
                .setView(rootView)
                .setCancelable(cancelable)
                .setOnKeyListener(BaseDialogKeyListener(this))
                .create()
        dialog.setCanceledOnTouchOutside(cancelable)
        // If the window is null, the entry animation is left unset.
        dialog.window?.attributes?.windowAnimations = R.style.BottomShowAnimation
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // dismissBlock runs after the base dismissal handling, once per onDismiss call.
        super.onDismiss(dialog)
        dismissBlock.invoke()
    }

}
