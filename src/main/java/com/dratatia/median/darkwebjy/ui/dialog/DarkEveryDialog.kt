/*
 * Shows a dialog built from a fixed layout that holds two image views, each given a click block
 * that receives the fragment. The view and the AlertDialog are both lazy, so onCreateDialog builds
 * them on its first call and returns that same dialog afterwards. The secondary constructor stores
 * a ViewPager, while the no-argument constructor leaves it unset.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import app.common.ext.click
import app.dialog.callbacks.DarkEveryDialogCloseClick
import app.dialog.callbacks.DarkEveryDialogDismissClick
import com.dratatia.median.jyanwangnew.R

class DarkEveryDialog() : DialogFragment() {
    /**
     * Only the secondary constructor sets this. Reading it on an instance built any other way
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pager: ViewPager

    constructor(pager: ViewPager) : this() {
        this.pager = pager
    }

    /** Re-created by the system without what its caller handed it, it closes instead of showing. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            showsDialog = false
            dismiss()
        }
    }
    /**
     * The view is inflated with no parent, so it belongs to no container until the dialog takes it
     * as its content.
     */
    val inflatedView by lazy { LayoutInflater.from(context).inflate(R.layout.dialog_alert_dark_everytime,null) }
    val alertDialog by lazy {
        AlertDialog.Builder(requireContext(), R.style.dialog_center)
            .setView(inflatedView)
            .create()
            .apply {
                // Dims the window behind the dialog to 0.8 of full darkness.
                window?.setDimAmount(0.8f)
                inflatedView.findViewById<ImageView>(R.id.iv_goon).click(block = DarkEveryDialogDismissClick(dialog = this@DarkEveryDialog))
                inflatedView.findViewById<ImageView>(R.id.iv_leave).click(block = DarkEveryDialogCloseClick(dialog = this@DarkEveryDialog))
                window?.attributes?.windowAnimations = R.style.BottomShowAnimation
            }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return alertDialog
    }
}
