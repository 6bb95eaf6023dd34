/*
 * Loads paged post search results: subclasses build the request parameters once through
 * createParams, and loadData writes the current page into that shared map, requests the list from
 * getApiPath and passes the items to onDataLoaded or signals onDataError.
 */
package com.dratatia.median.darkwebjy.ui.search.child

import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.PostListBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import kotlinx.coroutines.Job
import java.util.HashMap

abstract class BaseCommonPostListFragment : BaseListFragment<PostListBean>() {
    /**
     * Cached on first read, so later writes to params do not change this value.
     */
    val keywords by lazy { params["keywords"] }
    val tagId by lazy { params["tag_id"] }
    val order by lazy { params["order"] }
    val groupId by lazy { params["group_id"] }
    val videoType by lazy { params["video_type"] }
    val catId by lazy { params["cat_id"] }

    override fun loadData(): Job? {
        params["page"] = page.toString()
        // Captured now so the callback tags items with the page that was requested.
        val currentPage = page
        return NetworkClient.requestList(getApiPath(), PostListBean::class.java, params, { list ->
            // Tag each item with the page it was loaded from
            list?.forEach { it.realPage = currentPage }
            onDataLoaded(list)
        }, { onDataError() })
    }

    abstract fun createParams(): HashMap<String, String>
    val params by lazy { createParams() }
    open fun getApiPath() = "post/search"


    object PostListErrorIgnorer : (Exception) -> Unit {
        override fun invoke(error: Exception) {}
    }
}
