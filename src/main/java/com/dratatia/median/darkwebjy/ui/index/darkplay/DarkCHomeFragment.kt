package com.dratatia.median.darkwebjy.ui.index.darkplay

import androidx.fragment.app.Fragment
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.response.system.MainMenusBean
import com.dratatia.median.darkwebjy.ui.index.post.PostHomeFragment

/**
 * The dark ("play") home: the community home's page with the dark menus of the system config,
 * each tab a [DarkTabSingleFragment].
 */
class DarkCHomeFragment : PostHomeFragment() {

    /**
     * Without dark tabs in the system config the page gets an empty tab list.
     */
    override fun getTabs(): List<MainMenusBean> = MyApp.systemBean.dark_tabs ?: emptyList()

    override fun createTabFragment(): Fragment = DarkTabSingleFragment()
}
