package com.dratatia.median.darkwebjy.ui.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.TagSubBean
import com.qunidayede.supportlibrary.core.view.BaseActivity
import common.util.AppUtils

/**
 * The boards a post may go to ("post/categories"), at most 3 picked; [selectedTags] are the
 * ones picked before, set by SelectTagsActivity before the first access.
 */
class SelectTagsFragment : Fragment() {

    private val viewModel: PostViewModel by viewModels()
    private var allTags: MutableList<TagSubBean>? = null
    private val filteredTags = ArrayList<TagSubBean>()
    /**
     * This copies selectedTags when the fragment is built, so it must be set before then. Later
     * changes to selectedTags do not reach picked.
     */
    private val picked = ArrayList(selectedTags.orEmpty())

    private val adapter = object : BaseQuickAdapter<TagSubBean, BaseViewHolder>(R.layout.item_select_tag) {
        override fun convert(holder: BaseViewHolder, item: TagSubBean) {
            holder.setText(R.id.tv_name, item.name)
            // Matching is by id, since picked may hold objects from an earlier load.
            holder.itemView.isSelected = picked.any { it.id == item.id }
            holder.itemView.setOnClickListener { toggle(item) }
        }
    }

    fun getSelectedTags(): ArrayList<TagSubBean> = picked

    fun getAdapter() = adapter

    fun getAllTags() = allTags

    fun getFilteredTags() = filteredTags

    private fun toggle(item: TagSubBean) {
        // A picked board is removed on tap, and a new one is added only while fewer than 3 are
        // picked. A fourth shows a toast and changes nothing.
        val found = picked.firstOrNull { it.id == item.id }
        when {
            found != null -> picked.remove(found)
            picked.size < 3 -> picked.add(item)
            else -> return AppUtils.showToast("最多选择3个板块")
        }
        // The whole grid redraws because any cell's selected state may change.
        adapter.notifyDataSetChanged()
        (activity as BaseActivity?)?.setRightTitle(if (picked.isEmpty()) "0/3" else "${picked.size}/3完成")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also {
            it.layoutManager = GridLayoutManager(inflater.context, 3)
            it.adapter = adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.getTagListLiveData().observe(viewLifecycleOwner) { list ->
            allTags = list.orEmpty().filterNotNull().toMutableList()
            adapter.setNewData(allTags)
        }
        // This starts after observing, and the list arrives through getTagListLiveData.
        viewModel.loadTagList()
    }

    companion object {
        var selectedTags: ArrayList<TagSubBean>? = null
        var savedTags: ArrayList<TagSubBean>? = null
    }
}
