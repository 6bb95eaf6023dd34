/*
 * A full-width PopupWindow that lists the statuses from VideoStatusBean.getStatusList and hands
 * the tapped one to submit. All setup happens once in init: size and touch flags, the inflated
 * popup_order_by layout, the adapter with its click listener, and a divider. A tap closes the
 * popup before submit runs, so the caller gets the chosen status after the window is gone. The
 * caller must still show the popup itself.
 */
package app.dialog.callbacks

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.bean.response.VideoStatusBean
import com.dratatia.median.darkwebjy.ui.dialog.StatusAdapter
import com.dratatia.median.darkwebjy.view.XDividerItemDecoration
import com.dratatia.median.jyanwangnew.R
import kotlinx.android.synthetic.main.popup_order_by.view.rv

internal class OrderByPopup(
    val context: Context,
    val submit: (status: VideoStatusBean) -> Unit
) : PopupWindow() {
    init {
        height = WRAP_CONTENT
        width = MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        // A transparent drawable gives the popup a background, which outside-touch dismissal in
        // PopupWindow depends on, without tinting the layout.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The layout is inflated with a null parent, so its root layout_ params are dropped and
        // the popup's width and height set above decide its size.
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.popup_order_by, null, false)
        this.contentView = contentView
        contentView.rv.apply {
            layoutManager = LinearLayoutManager(this.context)
            // A new status list is built for each popup. The tapped item is read back from
            // adapter.data by position.
            adapter = StatusAdapter(VideoStatusBean.getStatusList()).apply {
                setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // dismiss runs before submit, so the popup is already closed even if
                        // submit throws.
                        dismiss()
                        submit(adapter.data[position] as VideoStatusBean)
                    }
                })
            }

            // This prevents a second divider. The list is freshly inflated, so the count starts at
            // zero and the divider is added once.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    XDividerItemDecoration(this.context, DividerItemDecoration.VERTICAL).apply {
                        setDrawable(
                            resources.getDrawable(
                                R.drawable.divider_line_order_by
                            )
                        )
                    }
                )
            }
        }
    }
}
