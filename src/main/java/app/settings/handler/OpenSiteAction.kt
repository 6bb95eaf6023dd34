/*
 * Opens the bean's site_url through AdClickHelper, with the settings activity as the context.
 */
package app.settings.handler

import app.util.AdClickHelper
import com.dratatia.median.darkwebjy.bean.response.system.SystemInfoBean
import com.dratatia.median.darkwebjy.ui.settings.SettingActivity

class OpenSiteAction(private val activity: SettingActivity, private val bean: SystemInfoBean) :
    () -> Unit {
    override fun invoke() {
        AdClickHelper.openLink(activity, bean.site_url)
    }
}
