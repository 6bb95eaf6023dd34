/*
 * Handles download events for new.apk. An error dismisses the dialog and shows a retry toast, and
 * progress moves the bar. Completion dismisses the dialog and installs the file, asking first for
 * the unknown-sources permission on Android 8.0 and later.
 */
package app.settings.handler

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.ui.settings.SettingActivity
import com.dratatia.median.jyanwangnew.R
import common.util.AppUtils
import me.jessyan.progressmanager.body.ProgressInfo
import app.utils.DownloadManager
import java.io.File

class ApkDownloadCallback(private val dialog: ProgressDialog, private val activity: SettingActivity) :
    DownloadManager.Callback {
    override fun onError() {
        // called off the main thread, so the dialog and the toast are handed to the main thread
        activity.runOnUiThread {
            dialog.dismiss()
            AppUtils.showToast("下载失败，请重试")
        }
    }

    override fun onProgress(progressInfo: ProgressInfo?) {
        if (progressInfo != null) {
            // The dialog's max is 100, so the percent maps straight onto the bar; a null event
            // leaves the bar unchanged.
            dialog.progress = progressInfo.percent
        }
    }

    override fun onComplete() {
        dialog.dismiss()
        // Rebuilds the same directory and file name that ApkDownloadAction passed to the download.
        val filePath =
            MyApp.instance.getExternalFilesDir("apk")!!.absolutePath + File.separator + "new.apk"
        // canRequestPackageInstalls exists only from API 26, so older versions install straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val hasInstallPermission: Boolean =
                activity.packageManager.canRequestPackageInstalls()
            if (hasInstallPermission) {
                activity.installApk(filePath)
            } else {
                AppUtils.showToast(activity.getString(R.string.toast_no_permission))
                val packageURI = Uri.parse("package:" + activity.packageName)
                val intent =
                    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                // The activity gets this request code back in its result once the user leaves the
                // permission screen.
                activity.startActivityForResult(intent, 10010)
            }
        } else {
            activity.installApk(filePath)
        }
    }
}
