/*
 * Runs the search screen: an input box, a grid of saved history words and a grid of hot words
 * passed in through arguments. Every way of submitting a keyword ends in performSearch, which
 * hides the app bar and replaces the content container with a results fragment that carries the
 * keyword. Clearing the input undoes this: the app bar shows again and the current results
 * fragment is removed. searchType must be assigned before any search, since it is a lateinit
 * shared by all pages.
 */
package com.dratatia.median.darkwebjy.ui.search.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.listener.SearchHistoryEditorActionListener
import app.search.listener.SearchHistoryItemClickListener
import app.search.listener.SearchKeywordClickListener
import app.util.StringUtil
import support.util.KeyboardUtils
import com.google.android.material.appbar.AppBarLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.KeywordsBean
import com.dratatia.median.darkwebjy.core.MyThemeFragment
import com.dratatia.median.darkwebjy.ui.search.adapter.HtyAdapter
import com.dratatia.median.darkwebjy.ui.search.adapter.WordsAdapter
import com.dratatia.median.darkwebjy.ui.search.child.SearchBottomVideosFragment
import com.qunidayede.supportlibrary.utils.GridItemDecoration
import com.qunidayede.supportlibrary.widget.ClearEditText
import app.common.ext.dp2px
import app.common.ext.click

class SearchHistoryPage : MyThemeFragment() {
    /**
     * Loaded in initView and reloaded only when StringUtil.addHistory returns true.
     */
    var historyList: MutableList<String> = ArrayList()
    override fun getLayoutId() = com.dratatia.median.jyanwangnew.R.layout.frag_search_history
    val htyAdapter by lazy {
        HtyAdapter(com.dratatia.median.jyanwangnew.R.layout.item_search_hty).apply { setOnItemClickListener(SearchHistoryItemClickListener(this@SearchHistoryPage)) }
    }

    val wordsAdapter by lazy {
        WordsAdapter(com.dratatia.median.jyanwangnew.R.layout.item_search_popular).apply { setOnItemClickListener(SearchKeywordClickListener(this@SearchHistoryPage)) }
    }
    /**
     * Starts as a video results fragment, so the clear handler has a non-null fragment to remove
     * even before the first search.
     */
    var currentFragment: Fragment = SearchBottomVideosFragment()

    companion object {
        // Shared by every page instance; reading it before assignment throws
        // UninitializedPropertyAccessException.
        lateinit var searchType: String
        fun performSearch(page: SearchHistoryPage, keyword: String) {
            page.requireView().findViewById<ClearEditText>(R.id.cet_input).setText(keyword)
            val map = HashMap<String, String>()
            map.put("keywords", keyword)
            val bundle = Bundle()
            // The cloned map is stored under "body" as a Serializable, which is how the keyword
            // reaches the results fragment through its arguments.
            bundle.putSerializable("body", map.clone() as HashMap<String, String>)
            // "video" selects the video results fragment; any other type selects the post
            // fragment, e.g. "post" first sets SearchPostFragment.keyword to "post".
            when (searchType) {
                "video" -> {
                    page.currentFragment = SearchBottomVideosFragment()
                }
                else -> {
                    SearchPostFragment.keyword = searchType
                    page.currentFragment = SearchPostFragment()
                }
            }
            page.currentFragment.arguments = bundle
            // The app bar stays hidden while results are shown; afterTextChanged makes it visible
            // again once the input is empty.
            page.requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).visibility = View.GONE
            // replace removes whatever occupies frag_content, so repeated searches do not stack
            // result fragments.
            page.requireActivity().supportFragmentManager.beginTransaction()
                .replace(com.dratatia.median.jyanwangnew.R.id.frag_content, page.currentFragment).commit()
        }
    }

    /** Shows the results of [keyword] below the search box. */
    fun performSearch(keyword: String) = performSearch(this, keyword)

    override fun initView() {
        historyList = StringUtil.getHistory()
        requireView().findViewById<ClearEditText>(R.id.cet_input).setHint("请输入要搜索到的内容")
        htyAdapter.setNewData(historyList as MutableList<Any>)
        //热门搜索
        requireView().findViewById<RecyclerView>(R.id.rv_hotWords).apply {
            adapter = wordsAdapter
            // Two columns of hot words, spaced 25 dp apart in both directions.
            layoutManager = GridLayoutManager(activity, 2)
            // The check stops repeated initView calls from adding a second decoration, which would
            // double the gaps.
            if (itemDecorationCount == 0) {
                this.addItemDecoration(
                    GridItemDecoration.Builder(this.context)
                        .setColor(com.dratatia.median.jyanwangnew.R.color.transparent)
                        .also {
                            it.horizontalSpan = dp2px(this.context, 25.0)
                            it.verticalSpan = dp2px(this.context, 25.0)
                            it.showLastLine = false
                            it.showSideLine = false
                            it.showFirstLine = false
                        }
                        .build()
                )
            }
        }
        //---搜索历史---
        requireView().findViewById<TextView>(R.id.tv_doSearch).click {
            KeyboardUtils.hideKeyboard(requireView().findViewById<View>(R.id.cet_input))
            // Trimmed, so input of only spaces becomes empty and is not saved to history, though
            // performSearch still runs with it.
            val keyword = requireView().findViewById<ClearEditText>(R.id.cet_input).text.toString().trim()
            if (keyword.length != 0) {
                //添加历史记录
                if (StringUtil.addHistory(keyword)) {
                    historyList = StringUtil.getHistory()
                }
            }
            performSearch(this@SearchHistoryPage, keyword)
        }

        //-----搜索框 变化监听----
        requireView().findViewById<ClearEditText>(R.id.cet_input).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Null text counts as length 0, so it resets the page just as empty text does.
                if ((s?.length ?: 0) == 0) {
                    requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).visibility = View.VISIBLE
                    requireActivity().supportFragmentManager.beginTransaction().remove(currentFragment).commit()
                    // A new instance takes the place of the removed fragment for the next clear or
                    // search.
                    currentFragment = SearchBottomVideosFragment()
                    htyAdapter.notifyDataSetChanged()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        //搜索框 点击搜索
        requireView().findViewById<ClearEditText>(R.id.cet_input)
            .setOnEditorActionListener(SearchHistoryEditorActionListener(this@SearchHistoryPage))

        //历史记录
        requireView().findViewById<RecyclerView>(R.id.rv_hty).apply {
            adapter = htyAdapter
            // Four columns of history words, 10 dp apart across and 5 dp apart down.
            layoutManager = GridLayoutManager(requireActivity(), 4)
            if (itemDecorationCount == 0) {
                this.addItemDecoration(
                    GridItemDecoration.Builder(this.context)
                        .setColor(com.dratatia.median.jyanwangnew.R.color.transparent)
                        .also {
                            it.horizontalSpan = dp2px(this.context, 10.0)
                            it.verticalSpan = dp2px(this.context, 5.0)
                            it.showLastLine = false
                            it.showSideLine = false
                            it.showFirstLine = false
                        }
                        .build()
                )
            }
        }
        //热门搜索
        arguments?.let { bundle ->
            if (bundle.containsKey("size")) {
                // The -1 default applies only when the stored value is not an Int; a negative size
                // makes the loop run zero times.
                val size = bundle.getInt("size", -1)
                val list = arrayListOf<KeywordsBean>()
                for (i in 0 until size) {
                    // The cast throws if an index key is missing or holds another type.
                    val bean = bundle.getSerializable(i.toString()) as KeywordsBean
                    list.add(bean)
                }
                wordsAdapter.setNewData(list as MutableList<Any>)
            }
        }
    }

}
