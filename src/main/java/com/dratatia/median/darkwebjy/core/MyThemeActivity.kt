package com.dratatia.median.darkwebjy.core

import com.qunidayede.supportlibrary.core.view.BaseActivity

/**
 * Base of the app's own screens. [VM] names the view model the screen works with; the screen
 * creates it itself.
 */
abstract class MyThemeActivity<VM> : BaseActivity()
