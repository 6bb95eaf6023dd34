/*
 * Loads paged video search results from a parameter map that subclasses build once, often from
 * createDefaultParams. loadData writes the current page into the map, requests getApiPath and tags
 * each item with that page before onDataLoaded; setOrder and setVideoType edit the same map and
 * refresh so the next request uses them.
 */
package com.dratatia.median.darkwebjy.ui.search.child

import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import kotlinx.coroutines.Job
import java.util.HashMap

abstract class BaseCommonVideoListFragment : BaseListFragment<VideoItemBean>() {

    val keywords by lazy { params["keywords"] }
    val userId by lazy { params["user_id"] }
    val tagId by lazy { params["tag_id"] }
    val order by lazy { params["order"] }
    val canvas by lazy { params["canvas"] }
    val groupId by lazy { params["group_id"] }
    val videoType by lazy { params["video_type"] }
    val catId by lazy { params["cat_id"] }
    val moduleId by lazy { params["module_id"] }

    override fun loadData(): Job? {
        // Rewritten before every request.
        params["page"] = page.toString()
        val currentPage = page
        return NetworkClient.requestList(
            getApiPath(),
            VideoItemBean::class.java,
            params,
            { list ->
                // Tag each item with the page it was loaded from
                list?.forEach { it.realPage = currentPage }
                onDataLoaded(list)
            },
            { onDataError() })
    }

    /**
     * Every filter key starts as an empty string.
     */
    fun createDefaultParams(): HashMap<String, String> = hashMapOf(
        "user_id" to "",
        "keywords" to "",
        "tag_id" to "",
        "order" to "",
        "canvas" to "",
        "group_id" to "",
        "video_type" to "",
        "cat_id" to "",
        "module_id" to ""
    )
    abstract fun createParams(): HashMap<String, String>
    val params: HashMap<String, String> by lazy { createParams() }

    open fun getApiPath() = "movie/search"

    open fun setOrder(order: String?) {
        // Null becomes an empty string; the lazy order property keeps whatever value it first
        // read.
        params["order"] = order ?: ""
        refresh()
    }

    open fun setVideoType(type: String?) {
        params["video_type"] = type ?: ""
        refresh()
    }
}
