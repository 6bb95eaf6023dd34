/*
 * A StrongBottomSheetDialog that, on dismiss, first hides the soft keyboard when an EditText holds
 * focus, then dismisses as usual.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.widget.EditText
import support.util.KeyboardUtils

class ShareBottomSheetDialog protected constructor(): StrongBottomSheetDialog(null) {

    override fun dismiss() {
        val focus = currentFocus
        if (focus is EditText) {
            KeyboardUtils.hideKeyboard(focus)
        }
        super.dismiss()
    }
}
