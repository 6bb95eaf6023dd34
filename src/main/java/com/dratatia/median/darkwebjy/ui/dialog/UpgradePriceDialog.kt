package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.common.ext.click
import app.dialog.callbacks.UpgradePriceBuyClick
import app.dialog.callbacks.UpgradePriceDialogTextClick
import com.dratatia.median.jyanwangnew.R

/**
 * The unlock offer at the end of a trial: [title], the server's reason [playError], the balance
 * [currentPay] and the price button [unLockPrice], which runs [onTextClick]; "开通VIP" opens the
 * VIP page. A VIP-only video ([payType] "vip") has no price button. [cancelable] lets a tap
 * outside close it.
 */
class UpgradePriceDialog(
    private val cancelable: Boolean,
    private val title: String,
    private val playError: String?,
    private val payType: String?,
    private val currentPay: String,
    private val unLockPrice: String,
    val onTextClick: () -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_upgrade_price, null)
        view.findViewById<TextView>(R.id.tv_title).text = title
        // A null reason shows as empty.
        view.findViewById<TextView>(R.id.tv_desc).text = playError ?: ""
        view.findViewById<TextView>(R.id.tv_tips).text = currentPay
        view.findViewById<TextView>(R.id.tv_buy).apply {
            text = unLockPrice
            // Compared exactly. A null or any other pay type keeps the button.
            visibility = if (payType == "vip") View.GONE else View.VISIBLE
            click(block = UpgradePriceDialogTextClick(this@UpgradePriceDialog))
        }
        view.findViewById<TextView>(R.id.tv_vip).click(block = UpgradePriceBuyClick(this))
        // The close icon always works, whatever cancelable says.
        view.findViewById<ImageView>(R.id.iv_close).click { dismissAllowingStateLoss() }
        // Governs only back and outside taps.
        isCancelable = cancelable
        return AlertDialog.Builder(requireContext(), R.style.dialog_center).setView(view).create()
    }
}
