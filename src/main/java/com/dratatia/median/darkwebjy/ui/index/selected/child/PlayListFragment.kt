package com.dratatia.median.darkwebjy.ui.index.selected.child

import android.os.Bundle
import app.index.home.click.VideoItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.search.child.BaseCommonVideoListFragment
import com.dratatia.median.jyanwangnew.R
import kotlinx.coroutines.Job

/**
 * The short videos of PlayListActivity: [serviceApi] (movie/search when none) with the launch's
 * request params, from [firstPage]. Only what PlayListActivity reaches is written so far: the
 * videos show as cards until the player is written.
 */
class PlayListFragment : BaseCommonVideoListFragment() {

    var initId: String? = null
    var serviceApi: String? = null
    @get:JvmName("firstPageValue")
    var firstPage = 1
    var data: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initId = arguments?.getString("init_id")
        serviceApi = arguments?.getString("service_api")
        firstPage = params["page"]?.toIntOrNull() ?: 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun createParams(): HashMap<String, String> = createDefaultParams().apply {
        (arguments?.getSerializable("request_params") as HashMap<String, String>?)?.let { putAll(it) }
    }

    fun getRequestParams(): HashMap<String, String> = params

    fun getListAdapter() = adapter

    override fun getApiPath(): String = serviceApi ?: "movie/search"

    override fun getFirstPage(): Int = firstPage

    override fun getItemLayoutId(): Int = R.layout.video_short_item3

    override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
        VideoItemBinder.bind(requireContext(), holder, item)
    }
}
