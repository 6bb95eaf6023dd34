/*
 * LiveData observer that passes each new UserInfoBean to MineInfoActivity.bindUserInfo, so the
 * profile screen redraws whenever the data changes.
 */
package app.settings.handler

import androidx.lifecycle.Observer

import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.dratatia.median.darkwebjy.ui.settings.MineInfoActivity

/**
 * 个人资料通知
 */
class MineInfoObserver(private val activity: MineInfoActivity) : Observer<UserInfoBean> {

    override fun onChanged(userInfoBean: UserInfoBean) {
        activity.bindUserInfo(userInfoBean)
    }
}
