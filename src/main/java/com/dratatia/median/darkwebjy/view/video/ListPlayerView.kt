package com.dratatia.median.darkwebjy.view.video

import android.content.Context
import android.util.AttributeSet

/**
 * The player of play-list rows. Its fullscreen copy is of the same class, which callers treat as
 * a HomePlayerView, so it is one.
 */
class ListPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HomePlayerView(context, attrs)
