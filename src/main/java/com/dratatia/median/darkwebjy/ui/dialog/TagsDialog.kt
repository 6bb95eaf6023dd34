/*
 * Shows two grids from an inflated layout: the picked tags (four per row, "#"-prefixed, always
 * drawn selected) above all tags (three per row). A tag in the lower grid is drawn selected when a
 * picked tag has the same id. Both adapters are built when the fragment is constructed, from
 * copies of picked and allTags, so edits made here never change the caller's lists. The search
 * text, the cancel icon, the confirm icon and taps on either grid are handed to callback classes
 * that are given this dialog.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.click
import app.dialog.callbacks.TagsDialogConfirmClick
import app.dialog.callbacks.TagsDialogCancelClick
import app.dialog.callbacks.TagsDialogSearchWatcher
import app.dialog.callbacks.TagsDialogSelectClick
import app.dialog.callbacks.TagsDialogToggleClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.qunidayede.supportlibrary.widget.ClearEditText

/**
 * Picks a post's tags from [allTags] (at most 8), searched by name or first letter; the picked
 * ones show on top and a tap there drops one. The tick hands them to [onConfirm].
 */
class TagsDialog(
    val allTags: List<TagBean>?,
    picked: List<TagBean>,
    val onConfirm: (MutableList<TagBean>) -> Unit
) : DialogFragment() {

    /**
     * Its data is the list that isSelected compares against, so it is the source of every
     * highlight in the lower grid.
     */
    val selection = object : BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_select_tag, picked.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: TagBean) {
            holder.setText(R.id.tv_name, "#" + item.name)
            holder.itemView.isSelected = true
        }
    }

    /**
     * A null allTags gives an empty grid.
     */
    val adapter = object : BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_select_tag, allTags.orEmpty().toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: TagBean) {
            holder.setText(R.id.tv_name, item.name)
            // Read on each bind, so after the selection changes, this adapter must be notified
            // before its highlights update.
            holder.itemView.isSelected = isSelected(item)
        }
    }

    /**
     * Matches by id, not object identity, so a TagBean from another list with the same id counts
     * as picked. Each call scans the whole selection.
     */
    fun isSelected(tag: TagBean) = selection.data.any { it.id == tag.id }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_tags, null)
        val search = view.findViewById<ClearEditText>(R.id.cet_input_searchtag)
        search.addTextChangedListener(TagsDialogSearchWatcher(this))
        // The cancel callback also gets the search field.
        view.findViewById<ImageView>(R.id.iv_posttype_cancel).setOnClickListener(TagsDialogCancelClick(search, this))
        view.findViewById<ImageView>(R.id.iv_doSearch).click(block = TagsDialogConfirmClick(this))
        view.findViewById<RecyclerView>(R.id.rv_tag_post).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = selection.apply { setOnItemClickListener(TagsDialogSelectClick(this@TagsDialog)) }
        }
        view.findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@TagsDialog.adapter.apply { setOnItemClickListener(TagsDialogToggleClick(this@TagsDialog)) }
        }
        // An AlertDialog with the dialog_center style wraps the inflated view.
        return AlertDialog.Builder(requireContext(), R.style.dialog_center).setView(view).create()
    }
}
