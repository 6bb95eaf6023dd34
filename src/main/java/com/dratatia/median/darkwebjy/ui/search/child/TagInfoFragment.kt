/*
 * Loads one tag's details by id from "tag/info" and shows them through a view model. initData
 * marks loading, starts the request with callbacks that take the view model, keeps the job on it,
 * and observes its liveData with TagInfoObserver for the life of the view.
 */
package com.dratatia.median.darkwebjy.ui.search.child

import androidx.fragment.app.viewModels
import app.postlist.handlers.TagInfoErrorCallback
import app.postlist.handlers.TagInfoObserver
import app.postlist.handlers.TagInfoSuccessCallback
import com.dratatia.median.darkwebjy.bean.response.tag.TagInfoBean
import com.dratatia.median.darkwebjy.core.MyThemeViewModelFragment
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import app.network.NetworkClient
import base.state.LoadingState

class TagInfoFragment : MyThemeViewModelFragment() {
    companion object {
        const val DEFAULT_TYPE = 0
    }
    private val idLazy = lazy {
        // Read on first use, so arguments must be set by then; requireArguments throws when there
        // are none.
        requireArguments().getString("id")
    }

    private val nameLazy = lazy {
        requireArguments().getString("name")
    }

    private val viewModel by viewModels<InfoModel>()

    override fun initData() {
        val id = idLazy.value
        viewModel.loadingState.value = LoadingState(true)
        val params = HashMap<String, String>()
        // A missing id is sent as an empty string rather than skipping the request.
        params["id"] = id ?: ""
        viewModel.requestJob = NetworkClient.request(
            "tag/info", TagInfoBean::class.java, params,
            TagInfoSuccessCallback(viewModel), TagInfoErrorCallback(viewModel)
        )
        // The observer is bound to this fragment's view, so it goes with the view.
        viewModel.liveData.observe(viewLifecycleOwner, TagInfoObserver(this))
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return com.dratatia.median.jyanwangnew.R.layout.frag_tag_detail
    }

}
