package app.mine.callbacks

import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean

/** Keeps the user from a "user/info" response as the current user; a null response keeps the old one. */
object UserInfoCallback : (UserInfoBean?) -> Unit {
    override fun invoke(user: UserInfoBean?) {
        // A null user leaves the saved user as it was.
        if (user != null) MyApp.saveUserInfo(user)
    }
}
