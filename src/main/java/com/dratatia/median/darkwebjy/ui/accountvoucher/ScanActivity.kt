/*
 * Provides the QR scanner that FindActivity starts for a result. It reuses the CaptureActivity
 * camera flow with its own layout and title bar, and limits decoding to QR formats. The first
 * successful decode is returned to the caller as "SCAN_RESULT", and the screen then closes. The
 * back button closes it without setting a result.
 */
package com.dratatia.median.darkwebjy.ui.accountvoucher

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.jyanwangnew.R as LayoutR
import com.king.zxing.CaptureActivity
import com.king.zxing.DecodeFormatManager
import com.king.zxing.camera.FrontLightMode

class ScanActivity : CaptureActivity(){


    override fun getLayoutId(): Int {
        return LayoutR.layout.act_scan
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
        .navigationBarColor("#000000")
        .statusBarDarkFont(false).init()
        findViewById<RelativeLayout>(R.id.btn_titleBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text="账号凭证找回"

        // The torch turns on automatically at or below 45 lux and off again at 100 lux or more.
        // With continuousScan off, scanning stops after one result, and luminance inversion lets
        // light-on-dark codes decode.
        captureHelper
            .playBeep(true)
            .vibrate(true)
            .decodeFormats(DecodeFormatManager.QR_CODE_FORMATS)
            .frontLightMode(FrontLightMode.AUTO)
            .tooDarkLux(45f)
            .brightEnoughLux(100f)
            .continuousScan(false)
            .supportLuminanceInvert(true)
            .setOnCaptureCallback { result ->
                // Hands the scanned text back to the caller under "SCAN_RESULT"
                setResult(RESULT_OK, Intent().putExtra("SCAN_RESULT", result))
                finish()
                // Returning true marks the result as handled here, so the helper's default result
                // handling does not run.
                true
            }

    }

}
