package com.dratatia.median.darkwebjy.core

import android.content.res.Configuration
import com.qunidayede.supportlibrary.core.view.BaseActivity

/**
 * Base of the app's own screens. [VM] names the view model the screen works with; the screen
 * creates it itself.
 */
abstract class MyThemeActivity<VM> : BaseActivity() {

    /**
     * True unless the system is in night mode; screens pick their day or night colours by it.
     */
    fun isDayMode(): Boolean =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
}
