/*
 * Hosts two pages, long and short videos, and the "type" extra decides which fragments fill them:
 * favourite lists for "favorite", recent-watch lists for anything else. Editing works only on the
 * favourite pages. loveList pairs the current page's LoveViewModel with its list fragment, and the
 * buttons write to that model's LiveData. The fragments' companion callBack hooks call
 * updateEditBar, which redraws the bar, the select-all label and the right title. Switching pages
 * turns off edit mode on every page that has it on. Several settings live in companion fields, so
 * every instance of these classes shares them.
 */
package com.dratatia.median.darkwebjy.ui.mine.favority

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.common.ext.click
import app.mine.favority.listener.FavoriteSortClickListener
import app.mine.favority.listener.FavoriteTabClickListener
import app.mine.favority.listener.SortToggleAction
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.dialog.HistoryBottomDialog
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.mine.FavoriteHistoryListFragment
import com.dratatia.median.darkwebjy.ui.mine.MineLoveLongFragment
import com.dratatia.median.darkwebjy.ui.mine.MineLoveShortFragment
import com.dratatia.median.darkwebjy.ui.mine.MineRecentLongFragment
import com.dratatia.median.darkwebjy.ui.mine.MineRecentShortFragment
import com.dratatia.median.darkwebjy.ui.mine.child.MineListMoreActivity
import com.dratatia.median.darkwebjy.ui.mine.mineViewModel.LoveViewModel
import com.flyco.tablayout.SlidingTabLayout

/**
 * The user's favourites ([type] "favorite": long videos, sortable, and the liked short videos;
 * "编辑" selects rows to delete) or watch history ("history": long and short, each row deleted
 * on its own). "全部" opens the whole collection or recent list on the tab's kind.
 */
class FavoriteAndHistoryActivity : MyThemeActivity<Any>() {

    companion object {
        /** The sort button's next order (see FavoriteSortClickListener). */
        var sortDesc = true
        /**
         * This field is shared across instances and reset to true each time initView builds the
         * page.
         */
        var suppressClick = true

        fun start(context: Context, type: String) {
            context.startActivity(Intent(context, FavoriteAndHistoryActivity::class.java).apply {
                putExtra("type", type)
            })
        }
    }

    /**
     * A missing extra means the favourite page. Any other value, such as "history", builds the
     * history pages and hides sorting and the edit title.
     */
    private val type by lazy { intent.getStringExtra("type") ?: "favorite" }
    private val viewModel: FavoriteAndHistoryViewModel by viewModels()
    private val pager by lazy { findViewById<ViewPager>(R.id.vp_content) }
    /**
     * Built once, on first use. Before returning, it writes companion fields of the fragment
     * classes, so those values are in place before the fragments are created.
     */
    private val fragments by lazy {
        if (type == "favorite") {
            MineLoveLongFragment.pageType = type
            arrayListOf<Fragment>(MineLoveLongFragment(), MineLoveShortFragment())
        } else {
            MineRecentLongFragment.canvas = "long"
            MineRecentShortFragment.canvas = "short"
            arrayListOf<Fragment>(MineRecentLongFragment(), MineRecentShortFragment())
        }
    }

    /**
     * All three accessors return the same model, so callers that ask for any of them share one
     * sort and filter state.
     */
    fun viewModel() = viewModel
    fun favoriteViewModel() = viewModel
    fun historyViewModel() = viewModel

    override fun getLayoutId(): Int = R.layout.act_favorite_history

    override fun getTopBarTitle(): String = if (type == "favorite") "我的收藏" else "观看历史"

    override fun getRightText(): String = if (type == "favorite") "编辑" else ""

    override fun onRightClick() {
        // Flips edit mode by writing the opposite of the list's current flag into the model. On
        // the history pages loveList returns null and the tap does nothing.
        loveList()?.let { (model, list) -> model.editModeLiveData.value = !list.isEditMode }
    }

    override fun initView() {
        suppressClick = true
        pager.adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        findViewById<SlidingTabLayout>(R.id.sorting_tab_layout).setViewPager(pager, arrayOf("长视频", "短视频"))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // On every page switch, each favourite page still in edit mode is told to leave
                // it, and then the bar is redrawn for the page now shown.
                fragments.forEach { page -> loveList(page)?.let { if (it.second.isEditMode) it.first.editModeLiveData.value = false } }
                updateEditBar()
            }
        })
        // These companion lambdas capture this activity, so a newer instance overwrites them and
        // the fragments then redraw that instance's bar.
        MineLoveLongFragment.callBack = { updateEditBar() }
        MineLoveShortFragment.callBack = { updateEditBar() }
        findViewById<View>(R.id.ll_sort).visibility = if (type == "favorite") View.VISIBLE else View.GONE
        findViewById<View>(R.id.tv_sort_new).setOnClickListener(FavoriteTabClickListener(this))
        findViewById<View>(R.id.tv_sort).setOnClickListener(FavoriteSortClickListener(this))
        // The SortToggleAction is built for each filter value and not stored, so its effect comes
        // only from its construction.
        viewModel.filterState().observe(this) { SortToggleAction(it) }
        // The list page gets type "love" for favourites or an empty type for history, plus "long"
        // or "short" for the page being shown.
        findViewById<View>(R.id.tv_more).click {
            startActivity(Intent(this, MineListMoreActivity::class.java)
                .putExtra("type", if (type == "favorite") "love" else "")
                .putExtra("canvas", if (pager.currentItem == 0) "long" else "short"))
        }
        findViewById<View>(R.id.btnCancel).click { loveList()?.first?.editModeLiveData?.value = false }
        // Toggles select-all on the current favourite page by writing the opposite of its current
        // flag.
        findViewById<View>(R.id.btnAll).click { loveList()?.let { (model, list) -> model.selectAllLiveData.value = !list.isSelectAll } }
        findViewById<View>(R.id.btnDel).click {
            // Deletion runs only after the dialog is confirmed, and it targets whichever favourite
            // page is current at that moment.
            HistoryBottomDialog("确定删除所选视频？") { loveList()?.first?.deleteLiveData?.value = true }
                .show(supportFragmentManager, "delete")
        }
    }

    /** The favourite list shown (or [page]'s) with the model that edits it; none on the history. */
    private fun loveList(page: Fragment = fragments[pager.currentItem]): Pair<LoveViewModel, FavoriteHistoryListFragment>? =
        when (page) {
            is MineLoveLongFragment -> page.getLoveViewModel() to MineLoveLongFragment.getListFragment(page)
            is MineLoveShortFragment -> page.getLoveViewModel() to MineLoveShortFragment.getListFragment(page)
            else -> null
        }

    /**
     * Redraws the edit controls from the current page. The bar shows only while editing, and the
     * label reads "取消全选" only when everything is selected. The right title switches between "完成"
     * and "编辑" on favourites only. On history pages list is null, so the bar hides and the label
     * reads "全选". Notifying the adapter lets the rows redraw after a mode change.
     */
    private fun updateEditBar() {
        val list = loveList()?.second
        val editing = list?.isEditMode == true
        findViewById<View>(R.id.ll_edit_bar).visibility = if (editing) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvAll).text = if (list?.isSelectAll == true) "取消全选" else "全选"
        if (type == "favorite") setRightTitle(if (editing) "完成" else "编辑")
        list?.adapter?.notifyDataSetChanged()
    }
}
