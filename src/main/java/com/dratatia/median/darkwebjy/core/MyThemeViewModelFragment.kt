package com.dratatia.median.darkwebjy.core

import com.qunidayede.supportlibrary.core.view.BaseViewModelFragment

/**
 * Base of the app's own fragments that have a view model driving the loading dialog.
 */
abstract class MyThemeViewModelFragment : BaseViewModelFragment()
