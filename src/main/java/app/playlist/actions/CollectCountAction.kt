/*
 * Runs after a favorite request finishes. It flips the collect view's selected state and moves the
 * number on the fragment's itv_collect label up or down by one. The "收藏" placeholder counts as 0,
 * and a result of 0 or -1 turns back into that placeholder. Non-numeric text keeps its value.
 */
package app.playlist.actions

import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.dratatia.median.darkwebjy.view.text.ImageTextView

/**
 * 操作收藏
 */
class CollectCountAction(
    val collectView: ImageTextView,
    val fragment: PlayListFragment
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        collectView.isSelected = !collectView.isSelected
        val isSelected = collectView.isSelected
        val source =
            if (fragment.view!!.findViewById<ImageTextView>(R.id.itv_collect).text.toString() == "收藏") "0" else fragment.view!!.findViewById<ImageTextView>(
                R.id.itv_collect
            ).text.toString()
        // Example: selecting while the label shows "收藏" reads 0 and writes "1". Deselecting at "1"
        // writes "0", which the else branch below replaces with "收藏".
        if (null != source.toIntOrNull()) {
            if (isSelected) {
                fragment.view!!.findViewById<ImageTextView>(R.id.itv_collect).text =
                    (source.toInt() + 1).toString()
            } else if (!isSelected) {
                fragment.view!!.findViewById<ImageTextView>(R.id.itv_collect).text =
                    (source.toInt() - 1).toString()
            }
            if (fragment.view!!.findViewById<ImageTextView>(R.id.itv_collect).text != "0") {
                if (fragment.view!!.findViewById<ImageTextView>(R.id.itv_collect).text == "-1") {
                    fragment.view!!.findViewById<ImageTextView>(R.id.itv_collect).text = "收藏"
                }
            } else {
                fragment.view!!.findViewById<ImageTextView>(R.id.itv_collect).text = "收藏"
            }
        }

    }

}
