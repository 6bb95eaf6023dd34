/*
 * Forwards every item click to SelectBottomDialog.onItemClick, passing adapter, view and position
 * exactly as received, so the dialog's own method does the handling through this separate listener
 * object.
 */
package app.dialog.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.ui.dialog.SelectBottomDialog

internal class SelectItemClickListener(private val dialog: SelectBottomDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = dialog.onItemClick(adapter, view, position)
}
