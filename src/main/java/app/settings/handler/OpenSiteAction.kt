package app.settings.handler

import app.common.AdClickHelper
import com.dratatia.median.darkwebjy.bean.response.system.SystemInfoBean
import com.dratatia.median.darkwebjy.ui.settings.SettingActivity

class OpenSiteAction(private val activity: SettingActivity, private val bean: SystemInfoBean) :
    () -> Unit {
    override fun invoke() {
        AdClickHelper.click(activity, bean.site_url)
    }
}
