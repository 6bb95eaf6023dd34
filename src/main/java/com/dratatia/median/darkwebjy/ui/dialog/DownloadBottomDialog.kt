/*
 * Follows one video download through EventBus events and cancels it through DownloadTaskManager
 * when the dialog is dismissed. The subscription opens in onStart and closes in onDestroyView.
 * Each EventDownload replaces downloadVideoInfo, which cancelDownload reads later.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import common.util.AppUtils
import app.download.DownloadTaskManager
import com.dratatia.median.darkwebjy.bean.event.EventDownload
import com.dratatia.median.darkwebjy.bean.response.DownloadVideoInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadBottomDialog : DialogFragment() {

    /**
     * Null until the first event arrives, and cancelDownload does nothing while it is null.
     */
    var downloadVideoInfo: DownloadVideoInfo? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        throw NullPointerException()
    }

    override fun onStart() {
        super.onStart()
        // EventBus rejects registering the same subscriber twice, so this check lets onStart run
        // again after onStop.
        if (!EventBus.getDefault().isRegistered(this@DownloadBottomDialog)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this@DownloadBottomDialog)
    }

    /**
     * Cancels after the fragment's own dismiss, on both dismiss paths.
     */
    override fun dismiss() {
        super.dismiss()
        cancelDownload()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        cancelDownload()
    }

    fun cancelDownload() {
        downloadVideoInfo?.let {
            // Any status other than "completed", including null, cancels the task by its id.
            if (!TextUtils.equals(it.status, "completed")) {
                DownloadTaskManager.instance.cancel(it.id)
            }
        }
    }

    /**
     * Events are delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDownload(eventDownload: EventDownload) {
        val info = eventDownload.downloadVideoInfo
        downloadVideoInfo = info
        when (info.status) {
            "completed" -> {
                AppUtils.showToast("下载完成")
                throw NullPointerException()
            }
            "wait" -> {
                throw NullPointerException()
            }
            "doing" -> {
                info.files.size
                throw NullPointerException()
            }
            "error" -> {
                throw NullPointerException()
            }
        }
        throw NullPointerException()
    }
}
