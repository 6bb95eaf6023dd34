package com.dratatia.median.darkwebjy.ui.post.user

import androidx.viewpager.widget.ViewPager

/**
 * A user page's tabs need nothing done when the page changes; the tab strip follows the pager.
 */
class PostHomePageChangeListener : ViewPager.SimpleOnPageChangeListener()
