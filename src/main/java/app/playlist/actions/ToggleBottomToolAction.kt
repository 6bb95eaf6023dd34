/*
 * Shows or hides one row's bottom tool and content layouts based on the fragment's showBottomTool
 * flag, then flips that flag. The fragment's tv_showorhiden view is selected while the layouts are
 * hidden, so its look tracks the flag.
 */
package app.playlist.actions

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.dratatia.median.darkwebjy.view.text.ImageTextView

/**
 * 收缩显示隐藏布局
 */
class ToggleBottomToolAction(
    val fragment: PlayListFragment,
    val viewHolder: BaseViewHolder
) : (ImageTextView) -> Unit {

    override fun invoke(it: ImageTextView) {
        // The flag lives on the fragment, not the row, so a later toggle from another row starts
        // from the state this row left.
        if (fragment.showBottomTool) {
            viewHolder.getView<View>(com.dratatia.median.jyanwangnew.R.id.ll_bottom_tool).visibility =
                View.GONE
            viewHolder.getView<View>(com.dratatia.median.jyanwangnew.R.id.ll_bottom_content).visibility =
                View.GONE
            fragment.view!!.findViewById<ImageTextView>(R.id.tv_showorhiden).isSelected = true
            fragment.showBottomTool = false
        } else {
            viewHolder.getView<View>(com.dratatia.median.jyanwangnew.R.id.ll_bottom_tool).visibility =
                View.VISIBLE
            viewHolder.getView<View>(com.dratatia.median.jyanwangnew.R.id.ll_bottom_content).visibility =
                View.VISIBLE
            fragment.showBottomTool = true
            fragment.view!!.findViewById<ImageTextView>(R.id.tv_showorhiden).isSelected = false
        }
    }

}
