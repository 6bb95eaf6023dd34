/*
 * Shows a non-cancelable alert whose layout, window style and wired buttons depend on the tips
 * text and on the current page of a ViewPager given by the caller. The contentView and dialog
 * lazies are first built when onCreateDialog asks for the dialog, so pager and tips must be set
 * through the two-argument constructor before then. Each button's click goes to a handler from the
 * callbacks package that receives this fragment.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import app.common.ext.click
import app.dialog.callbacks.DeepAlertAppStoreClick
import app.dialog.callbacks.DeepAlertBuyClick
import app.dialog.callbacks.DeepAlertDialogCloseClick
import app.dialog.callbacks.DeepAlertDismissClick
import com.dratatia.median.darkwebjy.view.text.ImageTextView
import com.dratatia.median.jyanwangnew.R

class DeepAlertDialog() : DialogFragment() {
    lateinit var pager: ViewPager
    var tips: String = ""

    /**
     * pager is lateinit, so without this constructor any page check throws; tips "deep" alone
     * never reads pager.
     */
    constructor(pager: ViewPager, tips: String) : this() {
        this.pager = pager
        this.tips = tips
    }

    /** Re-created by the system without what its caller handed it, it closes instead of showing. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            showsDialog = false
            dismiss()
        }
    }

    val contentView: View by lazy {
        when {
            tips=="deep"->LayoutInflater.from(context).inflate(R.layout.dialog_alert_deep, null)
            // Pages 1, 2 and 4 get the dark layout, but tips "deep" is checked first, so "deep" on
            // page 2 still gets the deep layout.
            pager.currentItem == 1 || pager.currentItem == 2||pager.currentItem == 4->LayoutInflater.from(context).inflate(R.layout.dialog_alert_dark, null)
            else-> LayoutInflater.from(context).inflate(R.layout.dialog_alert_deep, null)
        }
    }

    private val dialog: AlertDialog by lazy {
        val alertDialog = when {
            tips=="deep"->AlertDialog.Builder(requireContext(), R.style.TopScaleDialogStyle)
                .setView(contentView).create()
            // The style follows the same rule as the layout, so the dark layout always comes with
            // dialog_center_new.
            pager.currentItem == 1 || pager.currentItem == 2||pager.currentItem == 4->AlertDialog.Builder(requireContext(), R.style.dialog_center_new)
                .setView(contentView).create()
            else-> AlertDialog.Builder(requireContext(), R.style.TopScaleDialogStyle)
                .setView(contentView).create()
        }
        // Runs at first access of the lazy, that is from onCreateDialog.
        isCancelable = false

        // Only the dark layout is given these views: itv_blur shows tips on pages 1 and 4 but not
        // page 2, and pages 1, 2 and 4 wire the leave and buy buttons.
        if (tips!="deep"){
            if (pager.currentItem == 1||pager.currentItem == 4) {
                contentView.findViewById<ImageTextView>(R.id.itv_blur).text = tips
            }
            if (pager.currentItem == 1 || pager.currentItem == 2||pager.currentItem == 4) {
                contentView.findViewById<View>(R.id.tv_leave).click(block = DeepAlertDialogCloseClick(this))
                contentView.findViewById<View>(R.id.btn_buy_vip).click(block = DeepAlertBuyClick(this))
            }
        }

        // These ids are looked up in whichever layout was inflated, so both layouts need
        // btnAppStore and btn.
        contentView.findViewById<View>(R.id.btnAppStore).click(block = DeepAlertAppStoreClick(this))
        contentView.findViewById<View>(R.id.btn).click(block = DeepAlertDismissClick(this))

        alertDialog.window?.setDimAmount(0.8F)

        val attributes = alertDialog.window?.attributes
        attributes?.windowAnimations = R.style.BottomShowAnimation

        alertDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = dialog
}
