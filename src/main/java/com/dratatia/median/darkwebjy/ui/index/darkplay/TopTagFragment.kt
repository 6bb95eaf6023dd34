/*
 * Shows the tags in a horizontal RecyclerView created in code; whoever holds the adapter fills it.
 * Each bind marks a row selected when its position equals selectedPosition, and sets a click
 * listener that runs a TopTagSelectLambda with this fragment, the holder and the item.
 */
package com.dratatia.median.darkwebjy.ui.index.darkplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.index.darkplay.lambdas.TopTagSelectLambda
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.DarkPlayTagBean

/** A strip of the dark-play page's top tags; the tapped tag becomes the selected one. */
class TopTagFragment : Fragment() {

    /**
     * Starts at 0, so the first tag is drawn selected; a change shows only after the adapter is
     * notified.
     */
    var selectedPosition = 0

    val adapter = object : BaseQuickAdapter<DarkPlayTagBean, BaseViewHolder>(R.layout.item_post_type) {
        override fun convert(holder: BaseViewHolder, item: DarkPlayTagBean) {
            holder.getView<View>(R.id.view_item_posttype).isSelected = holder.adapterPosition == selectedPosition
            holder.setText(R.id.tv_posttype_name, item.name)
            // Set again on each bind, so the listener captures the holder's current item.
            holder.itemView.setOnClickListener { TopTagSelectLambda(this@TopTagFragment, holder, item)() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also {
            // Horizontal and not reversed, so tags run left to right in list order.
            it.layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }
}
