/*
 * Before the account card image is saved, both storage permissions are checked through
 * activity.helper. If both are granted, AccountCardShareAction runs at once with true.
 */
package app.settings.handler

import android.Manifest
import android.widget.TextView

import com.dratatia.median.darkwebjy.ui.settings.AccountCardIdActivity

/**
 * 账号二维码分享权限申请
 */
class AccountCardPermissionAction(private val activity: AccountCardIdActivity) :
    (TextView?) -> Unit {

    override fun invoke(view: TextView?) {
        val shareAction = AccountCardShareAction(activity)

        if (activity.helper.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
            && activity.helper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            shareAction.invoke(true)
        } else {
            // If not, both permissions are requested and the Boolean result reaches the same share
            // action through BooleanResultConsumer.
            activity.helper
                .request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe(BooleanResultConsumer(shareAction))
        }
    }
}
