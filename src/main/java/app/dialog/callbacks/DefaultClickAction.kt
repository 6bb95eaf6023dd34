package app.dialog.callbacks

import android.app.AlertDialog
import app.mine.callbacks.UserInfoCallback
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean

/** "已支付": closes the confirmation and reloads the user (its VIP level) into MyApp. */
object DefaultClickAction : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
        // The result goes to UserInfoCallback; the dialog closes before the request is sent.
        NetworkClient.request("user/info", UserInfoBean::class.java, success = UserInfoCallback)
    }
}
