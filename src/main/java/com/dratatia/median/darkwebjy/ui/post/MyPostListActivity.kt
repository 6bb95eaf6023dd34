package com.dratatia.median.darkwebjy.ui.post

import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

/**
 * The user's own posts; only its entry is written so far: callers set [postType] (and
 * [myPostListIndex]) and open it by class.
 */
class MyPostListActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.empty_view

    companion object {
        /** Which kind of post the list opens on. */
        var postType = 0

        /** Which page of the list opens first. */
        var myPostListIndex = 0
    }
}
