/*
 * Shows the user's account credential as a QR code, with a save button and the site address, all
 * taken from MyApp's user and system data when the view is set up. The save button's action
 * depends on whether the QR bitmap could be built. A working bitmap gets
 * AccountCardPermissionAction, which receives this activity; a failed one gets
 * QrCodeMissingAction.
 */
package com.dratatia.median.darkwebjy.ui.settings

import android.widget.ImageView
import android.widget.TextView
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import app.settings.handler.AccountCardPermissionAction
import app.settings.handler.QrCodeMissingAction
import common.util.AppUtils
import app.common.ext.dp2px
import app.common.ext.click
import com.tbruyelle.rxpermissions3.RxPermissions

class AccountCardIdActivity : MyThemeActivity<Any>() {

    val helper: RxPermissions by lazy { RxPermissions(this) }

    override fun initView() {
        val accountSlat = MyApp.userInfo.account_slat
        // With no account_slat nothing is filled in: no QR image, no click on the save button and
        // no site address.
        if (accountSlat != null) {
            // Builds a square code 200dp on each side, converted to pixels for the current screen
            // density.
            val bitmap = AppUtils.createQrCode(
                accountSlat, dp2px(this@AccountCardIdActivity, 200f), dp2px(
                    this@AccountCardIdActivity, 200f
                )
            )
            if (bitmap != null) {
                val qrCodeView =
                    findViewById<ImageView>(R.id.iv_qrcode_cardid)
                qrCodeView.setImageBitmap(bitmap)
                findViewById<TextView>(R.id.btn_save_cardid).click(
                    block = AccountCardPermissionAction(
                        this
                    )
                )
            } else {
                findViewById<TextView>(R.id.btn_save_cardid).click(
                    block = QrCodeMissingAction
                )
            }
            val siteUrlTextView = findViewById<TextView>(R.id.tv_site_url)
            siteUrlTextView.text = "永久官网地址：" + MyApp.systemBean.site_url
        }
    }

    override fun getLayoutId(): Int {
        return com.dratatia.median.jyanwangnew.R.layout.act_account_cardid
    }


    override fun getTopBarTitle(): String {
        return "账号凭证"
    }

    override fun getRightText(): String {
        return ""
    }

}
