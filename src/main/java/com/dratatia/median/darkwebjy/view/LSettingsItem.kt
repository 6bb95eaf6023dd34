package com.dratatia.median.darkwebjy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A row of a settings list: its children are the row's label and value. */
class LSettingsItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
