/*
 * Starts the share screen from the fragment's context on tap. No data about the tapped post is
 * passed, so every row opens the same screen.
 */
package app.postlist.handlers

import android.view.View
import com.dratatia.median.darkwebjy.ui.search.child.CommonPostListFragment
import com.dratatia.median.darkwebjy.ui.share.ShareActivity

/**
 * 点击分享按钮的类。
 * @param fragment 父片段实例。
 */
class ShareClickListener(private val fragment: CommonPostListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        ShareActivity.start(fragment.requireContext())
    }
}
