/*
 * Shows the offline cache in two pages, with the sort bar hidden: a long-video ListFragment and
 * RemoveShortVideoCacheListFragment. The right button toggles a local editing flag that
 * CacheTabObserver receives. The view model's editMode drives the long list's edit mode, the edit
 * bar and the button label. The edit bar's buttons act only on the long list.
 */
package com.dratatia.median.darkwebjy.ui.mine.cache

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import app.common.ext.click
import app.ui.mine.cache.observers.CacheTabObserver
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.download.ListFragment
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.mine.RemoveShortVideoCacheListFragment
import com.flyco.tablayout.SlidingTabLayout
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel

/**
 * The offline cache by kind: long videos ("编辑" selects rows to delete) and short videos (each
 * row deleted on its own).
 */
class CacheActivity : MyThemeActivity<Any>() {

    /** The first tab's edit mode, set through CacheTabObserver. */
    class CacheViewModel : BaseViewModel() {
        val editMode = MutableLiveData(false)
        val firstTab get() = this
        override fun onCreate() {}
    }

    val viewModel: CacheViewModel by viewModels()
    private val editing = MutableLiveData(false)
    /**
     * Lazy and kept, so the edit bar buttons act on the same instance the pager shows.
     */
    private val longList by lazy { ListFragment().apply { canvas = "long" } }

    override fun getLayoutId(): Int = R.layout.act_favorite_history

    override fun getTopBarTitle(): String = "离线缓存"

    override fun getRightText(): String = "编辑"

    override fun onRightClick() {
        // Null counts as off, so the first tap turns editing on.
        editing.value = editing.value != true
    }

    override fun initView() {
        val pager = findViewById<ViewPager>(R.id.vp_content)
        pager.adapter = ViewPagerAdapter(supportFragmentManager, arrayListOf(longList, RemoveShortVideoCacheListFragment()))
        findViewById<SlidingTabLayout>(R.id.sorting_tab_layout).setViewPager(pager, arrayOf("长视频", "短视频"))
        findViewById<View>(R.id.ll_sort).visibility = View.GONE
        editing.observe(this, CacheTabObserver(this))
        viewModel.editMode.observe(this) { on ->
            longList.editMode = on == true
            // Skips the redraw until the fragment is added; editMode is already set for when its
            // rows bind.
            if (longList.isAdded) longList.adapter.notifyDataSetChanged()
            findViewById<View>(R.id.ll_edit_bar).visibility = if (on == true) View.VISIBLE else View.GONE
            setRightTitle(if (on == true) "完成" else "编辑")
        }
        findViewById<View>(R.id.btnCancel).click { editing.value = false }
        // Selects all rows when any row is unselected, and otherwise clears all. For example, with
        // 3 rows of which 2 are selected, all 3 become selected.
        findViewById<View>(R.id.btnAll).click { longList.setAllSelected(longList.adapter.data.any { !it.isSelect }) }
        // Deletes the selected rows, then ends edit mode through the same flag the cancel button
        // uses.
        findViewById<View>(R.id.btnDel).click {
            longList.deleteSelected()
            editing.value = false
        }
    }
}
