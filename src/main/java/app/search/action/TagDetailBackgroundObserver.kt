/*
 * Sets the tag detail header's background from an observed drawable resource id.
 */
package app.search.action

import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.search.TagDetailActivity

/**
 * Applies the observed background resource to the tag header.
 */
class TagDetailBackgroundObserver(
    private val activity: TagDetailActivity
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // The value must be a non-null Int, because null or any other type throws on the cast.
        activity.findViewById<LinearLayout>(R.id.ll_bg).setBackgroundResource(t as Int)
    }
}
