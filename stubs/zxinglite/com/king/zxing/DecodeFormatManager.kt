// Stand-in for ZXingLite 1.x (com.king.zxing), which no registry serves: the set of code formats
// a scan looks for.
package com.king.zxing

import com.google.zxing.BarcodeFormat
import java.util.EnumSet

/**
 * ZXingLite's class also has other format sets.
 */
object DecodeFormatManager {
    @JvmField
    val QR_CODE_FORMATS: Set<BarcodeFormat> = EnumSet.of(BarcodeFormat.QR_CODE)
}
