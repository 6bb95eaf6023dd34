/*
 * An ImageView that records each visibility change against the fragment held in presentFragment,
 * so each fragment's last visibility can be read back from state.
 */
package com.dratatia.median.darkwebjy.ui.search.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.fragment.app.Fragment
import java.util.HashMap

@SuppressLint("AppCompatCustomView")
class Bg(
    context: Context?,
    attrs: AttributeSet?
) : ImageView(context, attrs) {

    var state = HashMap<Fragment, Int>()

    var presentFragment: Fragment? = null

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        presentFragment?.let {
            state[it] = visibility
        }
    }
}
