/*
 * Hosts ShareListFragment in fragment_container_sharelist and shows "邀请记录：N人" above it. N is the
 * size of the fragment adapter's data, recounted whenever the adapter reports a full change or
 * inserted items.
 */
package com.dratatia.median.darkwebjy.ui.share

import android.widget.TextView
import com.dratatia.median.darkwebjy.R
import com.qunidayede.supportlibrary.core.view.BaseActivity
import androidx.recyclerview.widget.RecyclerView

class ShareListActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.act_share_list
    override fun getTopBarTitle() = "分享记录"
    override fun initView() {
        val fragment = ShareListFragment()
        // commit() is asynchronous, so the observer below is attached to an adapter that must
        // already exist when the fragment is constructed.
        this.supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container_sharelist,
            fragment,
        ).commit()
//  更新计数
        fragment.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                this@ShareListActivity.findViewById<TextView>(R.id.text_share_count).text =
                    "邀请记录：${fragment.adapter.data.size}人"
            }

            // Appended pages arrive as range inserts, so they are routed to the same recount.
            // Removals and item changes do not update the text.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
        })
    }
}
