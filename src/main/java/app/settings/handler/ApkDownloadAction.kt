/*
 * Downloads the update APK from the system info bean's download_url into the app's external "apk"
 * directory as new.apk. While it runs, a horizontal progress dialog is shown that the user cannot
 * cancel, and ApkDownloadCallback later advances and dismisses that dialog.
 */
package app.settings.handler

import android.app.ProgressDialog
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.response.system.SystemInfoBean
import com.dratatia.median.darkwebjy.ui.settings.SettingActivity
import app.utils.DownloadManager

class ApkDownloadAction(private val activity: SettingActivity, private val bean: SystemInfoBean) :
    () -> Unit {
    override fun invoke() {
        val dialog = ProgressDialog(activity)
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        dialog.setTitle("下载中...")
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.max = 100
        dialog.show()
        // The shared DownloadManager is created on first use, and later downloads reuse that same
        // instance.
        if (DownloadManager.instance == null) {
            DownloadManager.instance = DownloadManager()
        }
        DownloadManager.instance!!.download(
            bean.download_url,
            MyApp.instance.getExternalFilesDir("apk")!!.absolutePath,
            "new.apk",
            ApkDownloadCallback(dialog, activity)
        )
    }
}
