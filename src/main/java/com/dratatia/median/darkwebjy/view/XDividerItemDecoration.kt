package com.dratatia.median.darkwebjy.view

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * A divider drawn between list items; its look is set with setDrawable.
 */
class XDividerItemDecoration(context: Context?, orientation: Int) :
    DividerItemDecoration(context, orientation)
