/*
 * Shows a VIP upsell dialog with the same structure as the purchase dialog. The tip text and
 * submit action are fixed values. The content view, title and the two buttons are resolved lazily
 * by initializer objects given the fragment. The AlertDialog is built once by a factory and
 * returned from onCreateDialog.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialog.callbacks.EmptyUnitAction
import app.dialog.callbacks.MovieBuyVipCloseButtonFinder
import app.dialog.callbacks.MovieBuyVipConfirmButtonFinder
import app.dialog.callbacks.MovieBuyVipDialogFactory
import app.dialog.callbacks.MovieBuyVipTipsFinder
import app.dialog.callbacks.MovieBuyVipContentLazy

class MovieBuyVipDialog() : DialogFragment() {
    companion object {
        const val zero = 0
    }

    val tip: String = "邀请好友，或充值VIP，观看完整版！"
    val submit: () -> Unit = EmptyUnitAction

    val contentView: View by lazy(MovieBuyVipContentLazy(this))
    val titleView by lazy(MovieBuyVipTipsFinder(this))
    val submitButton by lazy(MovieBuyVipConfirmButtonFinder(this))
    val closeButton by lazy(MovieBuyVipCloseButtonFinder(this))

    /**
     * Cached after its first build, so repeated onCreateDialog calls on one instance reuse it.
     */
    private val dialog: AlertDialog by lazy(MovieBuyVipDialogFactory(this))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
