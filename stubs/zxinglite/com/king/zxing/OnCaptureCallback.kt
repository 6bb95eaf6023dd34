// Stand-in for ZXingLite 1.x (com.king.zxing), which no registry serves: receives a scanned
// text; returning true means the app has handled it.
package com.king.zxing

fun interface OnCaptureCallback {
    fun onResultCallback(result: String): Boolean
}
