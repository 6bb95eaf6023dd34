/*
 * Builds the tab list with a fixed first entry flagged isAll, followed by
 * MyApp.systemBean.find_tabs when AppUtils.hasItems accepts it. A new list is returned on every
 * call.
 */
package com.dratatia.median.darkwebjy.ui.index.found

import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.response.system.MainMenusBean
import common.util.AppUtils

object TabListSupplier : () -> ArrayList<MainMenusBean> {

    override fun invoke(): ArrayList<MainMenusBean> {
        val temp = arrayListOf<MainMenusBean>()
        val bean = MainMenusBean()
        bean.name = "全部"
        bean.isAll = true
        temp.add(bean)
        val localMenus = MyApp.systemBean.find_tabs
        if (AppUtils.hasItems(localMenus)) {
            temp.addAll(localMenus)
        }
        return temp
    }

}
