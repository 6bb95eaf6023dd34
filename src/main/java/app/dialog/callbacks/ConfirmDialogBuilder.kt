package app.dialog.callbacks

import android.app.Activity
import android.app.AlertDialog

/**
 * Builds the payment sheets' confirmation dialog for [activity] (after a payment is handed over:
 * "已支付" or cancel); [create] makes it once, [show] shows it with the buttons set.
 */
class ConfirmDialogBuilder(private val activity: Activity) {

    /**
     * Cached so that every setter and show act on the same dialog instance.
     */
    private var created: AlertDialog? = null

    fun create(): AlertDialog = created ?: AlertDialog.Builder(activity).setMessage("支付完成后请确认").create().also { created = it }

    fun cancelable(cancelable: Boolean) = create().setCancelable(cancelable)

    /**
     * The action receives this same dialog; with a null action the button only closes it.
     */
    fun negativeButton(text: String, action: ((AlertDialog) -> Unit)?) =
        create().setButton(AlertDialog.BUTTON_NEGATIVE, text) { _, _ -> action?.invoke(create()) }

    fun positiveButton(text: String, action: ((AlertDialog) -> Unit)?) =
        create().setButton(AlertDialog.BUTTON_POSITIVE, text) { _, _ -> action?.invoke(create()) }

    /**
     * Each call shows the cached dialog rather than building a new one.
     */
    fun show() = create().show()

    /** The cache page's form: [init] makes the dialog, the setters give its message and buttons. */
    fun init() {
        create()
    }

    fun setMessage(message: String) = create().setMessage(message)

    fun setPositiveButton(text: String, action: ((AlertDialog) -> Unit)?) = positiveButton(text, action)

    fun setNegativeButton(text: String, action: ((AlertDialog) -> Unit)?) = negativeButton(text, action)
}
