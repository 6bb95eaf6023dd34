package com.dratatia.median.darkwebjy.ui.index.home

import com.dratatia.median.darkwebjy.ui.mine.MineFragment

/** The home screen's tab with banners: the Mine tab (its banners, "my_index_banner"). */
typealias HomeTabFragment = MineFragment
