/*
 * A StrongBottomSheetDialog whose dismiss first hides the soft keyboard when an EditText has
 * focus, so the keyboard does not stay open after the sheet closes.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.widget.EditText
import support.util.KeyboardUtils

class TagChooseDialog protected constructor(): StrongBottomSheetDialog(null) {

    companion object{
        const val DEFAULT_CODE = 0
    }

    override fun dismiss() {
        val focus = currentFocus
        if (focus is EditText) {
            KeyboardUtils.hideKeyboard(focus)
        }
        super.dismiss()
    }
}
