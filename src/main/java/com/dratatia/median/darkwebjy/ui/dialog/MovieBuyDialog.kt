/*
 * Shows a purchase dialog whose AlertDialog and views are each built lazily by initializer objects
 * given the fragment itself. onCreateDialog returns that cached dialog. The price, rate price,
 * nickname and purchase action are read-only values fixed at their defaults, so every instance
 * carries the same values.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialog.callbacks.BuyLayoutGetter
import app.dialog.callbacks.BuyPriceViewGetter
import app.dialog.callbacks.EmptyUnitAction
import app.dialog.callbacks.DescViewGetter
import app.dialog.callbacks.MovieBuyContentLazy
import app.dialog.callbacks.MovieBuyRechargeTextFinder
import app.dialog.callbacks.MovieBuyDialogFactory

/**
 * 电影购买的弹窗
 */
class MovieBuyDialog() : DialogFragment() {
    companion object {
        const val zero = 0
    }

    val price: String = "0"
    val ratePrice: String = "0"
    val nickname: String = ""
    val buyVideo: () -> Unit = EmptyUnitAction

    val contentView: View by lazy(MovieBuyContentLazy(this))
    val titleView by lazy(DescViewGetter(this))
    val tipView: TextView by lazy(MovieBuyRechargeTextFinder(this))
    val container: LinearLayout by lazy(BuyLayoutGetter(this))
    val priceView by lazy(BuyPriceViewGetter(this))

    /**
     * Built once, on the first call to onCreateDialog. The lazy then caches it, so any later call
     * on this instance returns the same AlertDialog object.
     */
    private val dialog: AlertDialog by lazy(MovieBuyDialogFactory(this))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return dialog
    }
}
