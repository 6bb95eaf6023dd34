/*
 * Menu dialog whose content view and AlertDialog are built by initializer objects from the
 * callbacks package, each given this fragment. Both are lazy, so nothing is inflated until
 * onCreateDialog asks for the dialog.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialog.callbacks.NoOpStringAction
import app.dialog.callbacks.MenuContentViewInitializer
import app.dialog.callbacks.MenuDialogInitializer

class MenuDialog : DialogFragment() {

    companion object {
        const val defaultValue = 0
    }

    /**
     * A val fixed to NoOpStringAction, so callers cannot swap in their own handler.
     */
    val submit: (String) -> Unit = NoOpStringAction

    /** The options the menu lists. */
    val options: MutableList<String> = ArrayList()

    val contentView: View by lazy(MenuContentViewInitializer(this))
    private val dialog: AlertDialog by lazy(MenuDialogInitializer(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = dialog
}
