/*
 * Hosts a SelectTagsFragment for choosing tags, with a search box that filters that fragment's tag
 * list by name. Callers set the companion fields before launching; the lazy fragment copies
 * selectedTags and savedTags into SelectTagsFragment's static fields when initView first touches
 * it. The right title button passes the fragment's selection to onTagsSelected and closes the
 * screen. Searching runs filterTags, which swaps the adapter data between all tags and name
 * matches.
 */
package com.dratatia.median.darkwebjy.ui.post

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.ext.click
import app.common.ext.dp2px
import common.util.AppUtils
import app.post.callbacks.ClearSearchRunnable
import app.post.callbacks.SearchActionListener
import com.dratatia.median.darkwebjy.bean.response.TagSubBean
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.core.view.BaseActivity
import com.qunidayede.supportlibrary.widget.ClearEditText
import com.dratatia.median.darkwebjy.R as AppR
import com.qunidayede.supportlibrary.R as SupportR

class SelectTagsActivity : BaseActivity() {

    /**
     * Static state that callers set before starting the activity. It is not reset here, so values
     * stay until they are overwritten.
     */
    companion object {
        var selectedTags: ArrayList<TagSubBean>? = null
        var savedTags: ArrayList<TagSubBean>? = null
        var searchText: String = ""
        var onTagsSelected: (ArrayList<TagSubBean>) -> Unit = {}
    }

    /**
     * The copy runs once, on first access, so companion changes made after initView are not seen
     * by the fragment.
     */
    val fragment by lazy {
        SelectTagsFragment.selectedTags = selectedTags
        SelectTagsFragment.savedTags = savedTags
        SelectTagsFragment()
    }

    override fun getTopBarTitle(): String = "添加帖子版块"

    override fun getLayoutId(): Int = R.layout.act_select_tags

    override fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_content, fragment)
            .commit()

        val tvTitleRight = findViewById<TextView>(SupportR.id.tv_titleRight)
        tvTitleRight.setPadding(dp2px(this, 8.0f), dp2px(this, 4.0f), dp2px(this, 8.0f), dp2px(this, 4.0f))

        // Two preselected tags show "2/3完成"; none shows "0/3".
        val selectedCount = selectedTags?.size ?: 0
        if (selectedCount > 0) {
            setRightTitle("$selectedCount/3完成")
        } else {
            setRightTitle("$selectedCount/3")
        }

        //设置搜索txt
        val searchInput = findViewById<ClearEditText>(AppR.id.cet_input_searchtag)
        searchInput.apply {
            setOnEditorActionListener(SearchActionListener(this@SelectTagsActivity))
            addTextChangedListener(object : TextWatcher {
                // Only an emptied box triggers filtering, which restores the full list. Typed text
                // waits for the search icon or the editor action.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString() == "") {
                        filterTags()
                    }
                }
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
                // Hides the search icon whenever the box holds text.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    this@SelectTagsActivity.findViewById<ImageView>(AppR.id.iv_doSearch).visibility =
                        if (s?.length!! > 0) View.GONE else View.VISIBLE
                }
            })
        }

        findViewById<ImageView>(AppR.id.iv_doSearch).click {
            filterTags()
        }

        // Clearing leftover text also fires afterTextChanged, which runs filterTags with an empty
        // query before ClearSearchRunnable is posted 400 ms later on the main thread.
        val word = searchInput.text.toString()
        if (word != "") {
            searchInput.setText("")
            Handler(Looper.getMainLooper()).postDelayed(ClearSearchRunnable(this), 400)
        }
    }

    /**
     * Reads the selection from the fragment rather than the companion selectedTags. An empty
     * selection keeps the screen open.
     */
    override fun onRightClick() {
        val selectedTags = fragment.getSelectedTags()
        if (selectedTags.size > 0) {
            onTagsSelected(selectedTags)
            onBackPressed()
        } else {
            AppUtils.showToast("至少选择一个板块")
        }
    }

    /**
     * Matching is a case-sensitive substring test on tag.name, so query "ab" matches "Tab" but not
     * "AB". The fragment's filtered list is cleared first so that matches from an earlier query do
     * not pile up. With no matches, the adapter gets null data and an empty layout.
     */
    fun filterTags() {
        fragment.let { fragment ->
            val content = findViewById<ClearEditText>(AppR.id.cet_input_searchtag)?.text?.toString() ?: ""
            fragment.run {
                //搜索
                var inputStr = ""
                if (content == "") {
                    getAdapter().setNewData(getAllTags())
                } else {
                    //清空搜索结果
                    if (getFilteredTags().size > 0) {
                        getFilteredTags().clear()
                    }
                    inputStr = content
                    getAllTags()!!.forEach { tag ->
                        if (tag.name.contains(inputStr)) {
                            getFilteredTags().add(tag)
                        }
                    }
                    //显示搜索结果
                    if (getFilteredTags().size > 0) {
                        getAdapter().setNewData(getFilteredTags())
                    } else {
                        getAdapter().setNewData(null)
                        getAdapter().setEmptyView(R.layout.empty_view)
                    }
                }
            }
        }
    }
}
