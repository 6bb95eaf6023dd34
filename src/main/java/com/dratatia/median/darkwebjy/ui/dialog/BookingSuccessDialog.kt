/*
 * A DialogFragment whose onCreateDialog throws NullPointerException on every call rather than
 * returning a Dialog.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class BookingSuccessDialog: DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        throw NullPointerException()
    }

}
