package com.dratatia.median.darkwebjy.view.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The RelativeLayout that frames a banner. */
class ScaleRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
