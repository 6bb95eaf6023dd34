/*
 * Shows a confirmation of the cash values and payee details passed to the constructor, written
 * into dialog_sure_cash inside a DialogFragment. Tapping tv_submit dismisses the dialog and then
 * runs submit. All views and the AlertDialog are lazy, so they are built on the first
 * onCreateDialog call and reused afterwards.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dratatia.median.jyanwangnew.R
import app.common.ext.click

class SureCashDialog(private val cashNum: String="0", private val cashmoney: String="0", private val name: String="", private val bankName: String="", private val account: String="", private val submit:()->Unit={}): DialogFragment() {

    /** [submit], under the name the confirm click calls. */
    val onSure get() = submit

    companion object{
        const val DEFAULT_CODE = 0
    }

    private val contentView by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_sure_cash, null)
    }
    // Each view is looked up in contentView on first access and cast to TextView, which throws if
    // the id is missing or belongs to another view type.
    private val cashNumView by lazy {
        contentView.findViewById<View>(R.id.tv_cashNum) as TextView
    }
    private val cashMoneyView by lazy {
        contentView.findViewById<View>(R.id.tv_cashMoney) as TextView
    }
    private val nameView by lazy {
        contentView.findViewById<View>(R.id.tv_name) as TextView
    }
    private val bankNameView by lazy {
        contentView.findViewById<View>(R.id.tv_bankName) as TextView
    }
    private val accountView by lazy {
        contentView.findViewById<View>(R.id.tv_account) as TextView
    }
    private val submitView by lazy {
        contentView.findViewById<View>(R.id.tv_submit) as TextView
    }

    private val alertDialog by lazy {
        AlertDialog.Builder(requireContext(), R.style.dialog_center)
            .setView(contentView).create().apply {
                cashNumView.text = cashNum
                // The money value gets a ¥ prefix, so "100" shows as ¥100 and the default "0"
                // shows as ¥0.
                cashMoneyView.text = "¥"+cashmoney
                nameView.text = name
                bankNameView.text = bankName
                accountView.text = account
                submitView.click {
                    this@SureCashDialog.dismiss()
                    submit()
                }
                // A dim amount of 0 leaves the screen behind the dialog undimmed.
                window?.setDimAmount(0f)
                window?.attributes?.windowAnimations = R.style.BottomShowAnimation
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return alertDialog
    }

}
