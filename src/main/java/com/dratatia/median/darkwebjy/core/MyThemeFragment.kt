package com.dratatia.median.darkwebjy.core

import com.qunidayede.supportlibrary.core.view.BaseFragment

/**
 * Base of the app's own fragments.
 */
abstract class MyThemeFragment : BaseFragment()
