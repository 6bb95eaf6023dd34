/*
 * Responds to any failed follow-list load by asking the fragment to load its data again.
 */
package app.mine.child.callback

import com.dratatia.median.darkwebjy.ui.mine.child.FollowTabFragment

class FollowErrorCallback(
    private val fragment: FollowTabFragment
) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        fragment.reloadData()
    }
}
