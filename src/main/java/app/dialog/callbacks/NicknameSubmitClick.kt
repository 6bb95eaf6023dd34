/*
 * Submit click for the nickname dialog that checks the trimmed input, passes it to the dialog,
 * closes the dialog and requests fresh user info.
 */
package app.dialog.callbacks

import android.text.TextUtils
import app.mine.callbacks.UserInfoCallback
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.dratatia.median.darkwebjy.ui.dialog.NicknameDialog
import com.dratatia.median.darkwebjy.view.GradientRoundCornerButton
import com.qunidayede.supportlibrary.widget.ClearEditText
import common.util.AppUtils

class NicknameSubmitClick(private val input: ClearEditText, private val dialog: NicknameDialog) :
    (GradientRoundCornerButton?) -> Unit {
    override fun invoke(view: GradientRoundCornerButton?) {
        val nickname = input.text.toString().trim()
        // Whitespace-only input trims to empty, so "  " shows the toast and leaves the dialog
        // open.
        if (!TextUtils.isEmpty(nickname)) {
            dialog.submit(nickname)
            dialog.dismissAllowingStateLoss()
            // The user/info response goes to UserInfoCallback.
            NetworkClient.request("user/info", UserInfoBean::class.java, success = UserInfoCallback)
        } else {
            AppUtils.showToast("请输入昵称")
        }
    }
}
