package com.dratatia.median.darkwebjy.core

import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity

/**
 * Base of the app's own screens that have a view model driving the loading dialog.
 */
abstract class MyThemeViewModelActivity : BaseViewModelActivity()
