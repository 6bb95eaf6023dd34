/*
 * Receives the permission result. On true it captures the ll_card_info layout as a bitmap, saves
 * it with the name "Share" and shows a success toast. On false it only shows a no-permission
 * toast.
 */
package app.settings.handler

import android.widget.LinearLayout

import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.settings.AccountCardIdActivity
import common.util.AppUtils
import common.toast.ToastHelper

/**
 * 保存二维码到相册的结果
 */
class AccountCardShareAction(private val activity: AccountCardIdActivity) :
    (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            AppUtils.saveBitmap(
                activity,
                AppUtils.captureView(
                    activity.findViewById<LinearLayout>(R.id.ll_card_info)
                ), "Share"
            )
            ToastHelper.success(activity, "保存成功").show()
        } else {
            ToastHelper.error(activity, "没有权限").show()
        }
    }
}
