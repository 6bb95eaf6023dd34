/*
 * Declares a DialogFragment whose dialog comes only from its own onCreateDialog override.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class InputCommentDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    throw NullPointerException()
    }
}
