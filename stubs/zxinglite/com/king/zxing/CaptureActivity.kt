// Stand-in for ZXingLite 1.x (com.king.zxing), which no registry serves: the scan screen the app
// extends. It shows the subclass's layout and owns a CaptureHelper; the camera is a device, so
// no preview runs here, and codes come in as images through CaptureHelper.decode.
package com.king.zxing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class CaptureActivity : AppCompatActivity() {

    val captureHelper: CaptureHelper by lazy { CaptureHelper(this) }

    abstract fun getLayoutId(): Int

    /**
     * No camera preview starts, unlike ZXingLite.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
    }
}
