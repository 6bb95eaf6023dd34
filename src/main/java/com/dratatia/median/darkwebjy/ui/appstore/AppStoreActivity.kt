/*
 * Hosts an app list fragment in a themed screen with a fixed title. onCreate places the lazily
 * built fragment into frag_content, and the companion's start opens the screen from any Context.
 */
package com.dratatia.median.darkwebjy.ui.appstore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.index.found.AppListFragment
import com.dratatia.median.jyanwangnew.R

class AppStoreActivity : MyThemeActivity<Any>() {

    /**
     * Built on first read, which happens in onCreate; the listener it hands to the companion
     * setter does nothing.
     */
    private val listFragment: AppListFragment by lazy {
        AppListFragment().apply {
            AppListFragment.setListener {
            }
        }
    }


    override fun initView() {

    }

    override fun getLayoutId(): Int = R.layout.act_app_store

    override fun getTopBarTitle(): String = "应用中心"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().replace(R.id.frag_content, listFragment).commit()

    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, AppStoreActivity::class.java))
        }

    }
}
