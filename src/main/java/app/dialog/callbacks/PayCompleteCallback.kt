package app.dialog.callbacks

import app.mine.callbacks.UserInfoCallback
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.dratatia.median.darkwebjy.ui.dialog.PayPointBottomSheetDialog

/** After a payment is handed over: reloads the user (its balance) into MyApp. */
class PayCompleteCallback(private val dialog: PayPointBottomSheetDialog) : () -> Unit {
    override fun invoke() {
        // The new balance arrives through UserInfoCallback; the sheet itself is not closed or
        // changed here.
        NetworkClient.request("user/info", UserInfoBean::class.java, success = UserInfoCallback)
    }
}
