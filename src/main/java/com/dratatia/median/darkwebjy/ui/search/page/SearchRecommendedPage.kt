package com.dratatia.median.darkwebjy.ui.search.page

import android.widget.LinearLayout
import android.widget.TextView
import app.common.ext.click
import app.search.filter.FilterSelectListener
import com.dratatia.median.darkwebjy.bean.response.FilterData
import com.dratatia.median.darkwebjy.bean.response.SerializableMap
import com.dratatia.median.darkwebjy.core.MyThemeFragment
import com.dratatia.median.darkwebjy.ui.search.SearchResultActivity
import com.dratatia.median.darkwebjy.ui.search.recyclerview.SearchView
import com.dratatia.median.jyanwangnew.R

/**
 * The library ("片库"): one row of filters per group of the "library" argument; at most one
 * filter of a row is chosen, and "筛选" shows the videos that the chosen filters select.
 */
class SearchRecommendedPage : MyThemeFragment() {

    /** The chosen value of each filter code. */
    val selections = HashMap<String, String>()

    override fun getLayoutId(): Int = R.layout.frag_search_recommended

    override fun initView() {
        // A missing "library" argument gives no filter rows, only the search button.
        val groups = (arguments?.getSerializable("library") as SerializableMap?)?.map ?: emptyMap()
        val rows = requireView().findViewById<LinearLayout>(R.id.ll_filters)
        // Rows follow the numeric order of their keys, so "2" comes before "10". Keys that are not
        // numbers sort as 0.
        for (key in groups.keys.sortedBy { it.toIntOrNull() ?: 0 }) {
            val row = SearchView(requireContext(), null)
            @Suppress("UNCHECKED_CAST")
            row.adapter.setNewData(groups.getValue(key) as MutableList<Any>)
            row.adapter.checkedListener = object : FilterSelectListener() {
                override fun onFilterSelected(item: FilterData) {
                    // Clearing a filter keeps its code in the map with an empty value instead of
                    // removing it, so the code is still sent.
                    selections[item.code] = if (item.isSelected) item.value else ""
                }
            }
            rows.addView(row)
        }
        requireView().findViewById<TextView>(R.id.tv_doSearch).click {
            // The map is copied, so later picks don't change a search already started. "keywords"
            // goes out empty because this page searches by filters only.
            SearchResultActivity.start(requireContext(), HashMap(selections).apply { put("keywords", "") })
        }
    }
}
