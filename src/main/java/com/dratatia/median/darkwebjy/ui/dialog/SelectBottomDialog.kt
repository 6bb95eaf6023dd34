/*
 * Builds a bottom sheet entirely in code: a RecyclerView fed by the subclass's items and row
 * binding, with a padded "取消" text row under it, both stacked in a white vertical LinearLayout.
 * The adapter is created lazily the first time onCreateDialog touches it. From then on, getItems
 * and getItemLayoutId are not read again for this fragment instance. Row taps go to a
 * SelectItemClickListener and cancel taps to a SelectDismissSafeListener, each given this
 * fragment.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.callbacks.SelectDismissSafeListener
import app.dialog.callbacks.SelectItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.jyanwangnew.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet listing [getItems] in [getItemLayoutId] rows, with a cancel row below them.
 */
abstract class SelectBottomDialog : DialogFragment() {

    /**
     * A null result gives an empty adapter.
     */
    abstract fun getItems(): List<Any>?

    abstract fun getItemLayoutId(): Int

    abstract fun convert(holder: BaseViewHolder, item: Any)

    open fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    /**
     * Built once per fragment instance, from a mutable copy of getItems at that moment, so later
     * changes to the subclass's list are not shown.
     */
    private val adapter by lazy {
        object : BaseQuickAdapter<Any, BaseViewHolder>(getItemLayoutId(), getItems()?.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: Any) {
                this@SelectBottomDialog.convert(holder, item)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // 15dp converted to pixels; for example, a density of 3 gives 45 px on every side of the
        // cancel row.
        val padding = (15 * context.resources.displayMetrics.density).toInt()
        adapter.setOnItemClickListener(SelectItemClickListener(this))
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SelectBottomDialog.adapter
        }
        val cancel = TextView(context).apply {
            text = "取消"
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setOnClickListener(SelectDismissSafeListener(this@SelectBottomDialog))
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(list)
            addView(cancel)
        }
        // The stacked content becomes the sheet's view, themed by TransBottomSheetDialogStyle.
        return BottomSheetDialog(context, R.style.TransBottomSheetDialogStyle).apply { setContentView(content) }
    }
}
