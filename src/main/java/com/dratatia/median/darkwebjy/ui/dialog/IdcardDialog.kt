/*
 * Builds a centered dialog that shows the site URL and a QR code of the user's account_slat, both
 * read from MyApp when the dialog is first built. onCreateDialog triggers the dialog lazy, which
 * inflates contentView and wires the clicks. Tapping the URL goes to SiteUrlCopyClick. The save
 * button goes to IdcardSavePermissionClick only when a QR bitmap was made, and to
 * QrCodeMissingClick otherwise.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.common.ext.dp2px
import common.util.AppUtils
import app.common.ext.click
import app.dialog.callbacks.IdcardSavePermissionClick
import app.dialog.callbacks.QrCodeMissingClick
import app.dialog.callbacks.SiteUrlCopyClick
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.jyanwangnew.R

class IdcardDialog : DialogFragment() {

    companion object {
        const val defaultValue = 0
    }

    val contentView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_idcard, null)
    }


    private val dialog: AlertDialog by lazy {
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.dialog_center)
            .setView(contentView).create()

        // A null site_url shows as empty text.
        contentView.findViewById<TextView>(R.id.tv_site_url).text = MyApp.systemBean.site_url ?: ""
        contentView.findViewById<TextView>(R.id.tv_site_url).setOnClickListener(SiteUrlCopyClick(this))

        // A null account_slat is encoded as the empty string, and both sides are 200 passed
        // through dp2px.
        val bitmap = AppUtils.createQrCode(MyApp.userInfo.account_slat ?: "",
            dp2px(requireContext(), 200f),
            dp2px(requireContext(), 200f)
        )
        val btnSaveCard = contentView.findViewById<TextView>(R.id.btn_save_cardid)
        // A null bitmap leaves the image unset and gives the save button QrCodeMissingClick
        // instead.
        bitmap?.let { bm ->
            contentView.findViewById<ImageView>(R.id.iv_qrcode_cardid).setImageBitmap(bm)
            btnSaveCard.click(block = IdcardSavePermissionClick(this))
        } ?: run {
            btnSaveCard.click(block = QrCodeMissingClick)
        }

        // Dims the screen behind the dialog to 80 percent.
        alertDialog.window?.setDimAmount(0.8F)

        val attributes = alertDialog.window?.attributes
        attributes?.windowAnimations = R.style.BottomShowAnimation

        alertDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = dialog
}
