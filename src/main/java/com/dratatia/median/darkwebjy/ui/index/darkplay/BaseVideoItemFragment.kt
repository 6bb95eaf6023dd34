/*
 * Shows templates in a vertical RecyclerView created in code. The adapter is built with the
 * fragment and is filled by whoever holds it. Each bind marks a row selected when its position
 * equals selectedPosition, and sets a click listener that runs a TemplateChangeLambda with this
 * fragment, the holder and the item.
 */
package com.dratatia.median.darkwebjy.ui.index.darkplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.index.darkplay.lambdas.TemplateChangeLambda
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.AIPostConfigsBean

/** A list of video face-change templates; the tapped one is selected and told to [templateChangeListener]. */
open class BaseVideoItemFragment : Fragment() {

    /**
     * Null until a caller sets it.
     */
    var templateChangeListener: ((AIPostConfigsBean.AiChangeVideoTemplateBean) -> Unit)? = null

    /**
     * Starts at 0, so the first row is drawn selected; changing it redraws nothing until the
     * adapter is notified.
     */
    var selectedPosition = 0

    val adapter = object : BaseQuickAdapter<AIPostConfigsBean.AiChangeVideoTemplateBean, BaseViewHolder>(R.layout.item_post_type) {
        override fun convert(holder: BaseViewHolder, item: AIPostConfigsBean.AiChangeVideoTemplateBean) {
            // The position is read at bind time, so a row's highlight is fixed until it is bound
            // again.
            holder.getView<View>(R.id.view_item_posttype).isSelected = holder.adapterPosition == selectedPosition
            holder.setText(R.id.tv_posttype_name, item.name)
            // Set again on every bind, so the listener captures the item the holder currently
            // shows.
            holder.itemView.setOnClickListener { TemplateChangeLambda(this@BaseVideoItemFragment, holder, item)() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
        }
}
