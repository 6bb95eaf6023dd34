// Stand-in for ZXingLite 1.x (com.king.zxing), which no registry serves: the scan settings and
// the result callback. Beep, vibration and the torch belong to the camera device and are only
// held as settings; an image handed to decode is read with ZXing core.
package com.king.zxing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.king.zxing.camera.FrontLightMode

class CaptureHelper(private val activity: Activity) {

    var playBeep = false; private set
    var vibrate = false; private set
    var decodeFormats: Collection<BarcodeFormat>? = null; private set
    var frontLightMode = FrontLightMode.AUTO; private set
    var tooDarkLux = 45f; private set
    var brightEnoughLux = 100f; private set
    var continuousScan = false; private set
    var supportLuminanceInvert = false; private set
    private var callback: OnCaptureCallback? = null

    fun playBeep(playBeep: Boolean) = apply { this.playBeep = playBeep }
    fun vibrate(vibrate: Boolean) = apply { this.vibrate = vibrate }
    fun decodeFormats(formats: Collection<BarcodeFormat>) = apply { decodeFormats = formats }
    fun frontLightMode(mode: FrontLightMode) = apply { frontLightMode = mode }
    fun tooDarkLux(lux: Float) = apply { tooDarkLux = lux }
    fun brightEnoughLux(lux: Float) = apply { brightEnoughLux = lux }
    fun continuousScan(continuous: Boolean) = apply { continuousScan = continuous }
    fun supportLuminanceInvert(support: Boolean) = apply { supportLuminanceInvert = support }
    fun setOnCaptureCallback(callback: OnCaptureCallback) = apply { this.callback = callback }

    /**
     * Reads a code from [bitmap] and hands its text to the callback. When the callback does not
     * take the result and scanning is not continuous, the text goes back to the caller as the
     * "SCAN_RESULT" extra and the screen closes. Returns the text, or null if no code was found.
     */
    fun decode(bitmap: Bitmap): String? {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val text = read(source) ?: if (supportLuminanceInvert) read(source.invert()) else null
        if (text != null && callback?.onResultCallback(text) != true && !continuousScan) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", text))
            activity.finish()
        }
        return text
    }

    private fun read(source: LuminanceSource): String? {
        val reader = MultiFormatReader()
        val hints = HashMap<DecodeHintType, Any>()
        decodeFormats?.let { hints[DecodeHintType.POSSIBLE_FORMATS] = it }
        hints[DecodeHintType.TRY_HARDER] = true
        return try {
            reader.decode(BinaryBitmap(HybridBinarizer(source)), hints).text
        } catch (e: NotFoundException) {
            null
        }
    }
}
