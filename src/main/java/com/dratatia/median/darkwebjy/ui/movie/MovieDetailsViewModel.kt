/*
 * Holds the LiveData that the detail screen observes and sends its requests through NetworkClient.
 * loadVideoDetail switches the shared loadingState on and off around "movie/detail" and posts the
 * bean to videoDetail. The like, favourite and follow calls pass their results straight to the
 * caller's callbacks. addHistory reports the current play position, and search fills searchResult.
 */
package com.dratatia.median.darkwebjy.ui.movie

import androidx.lifecycle.MutableLiveData
import app.index.home.click.FavoriteRepository
import app.movie.actions.HistoryAddedLambda
import app.index.home.click.IgnoreExceptionHandler
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import common.util.CommonUtils
import java.util.Timer

/**
 * The state of MovieDetailsActivity: the video's detail ("movie/detail"), the play line chosen,
 * the play position and the results of the like, favourite, follow and cache actions.
 */
class MovieDetailsViewModel : BaseViewModel() {

    val videoDetail = MutableLiveData<VideoDetailBean>()
    val collectState = MutableLiveData<Boolean>()
    val likeState = MutableLiveData<Boolean>()
    val dislikeState = MutableLiveData<Boolean>()
    val loveCount = MutableLiveData<String>()
    val textResult = MutableLiveData<String>()
    val downloadUrl = MutableLiveData<String>()

    /** The id of the video just cached; "" when the cache request failed. */
    val downloadVideoId = MutableLiveData<String>()
    val linkUrl = MutableLiveData<String>()
    val linkName = MutableLiveData<String>()
    val playPosition = MutableLiveData<Long>()
    val countdown = MutableLiveData<Int>()
    /**
     * The timer is created with the model and cancelled in onDestroy; once a java.util.Timer is
     * cancelled, it cannot schedule tasks again.
     */
    val timer = Timer()
    val searchResult = MutableLiveData<List<VideoItemBean>>()

    override fun onCreate() {
    }

    override fun onDestroy() {
        timer.cancel()
    }

    fun loadVideoDetail(id: String) {
        // Loading is switched on before the request and off on both success and failure, so the
        // indicator cannot stay on after a reply.
        CommonUtils.setLoadingState(true, null, false, 6, loadingState)
        NetworkClient.request("movie/detail", VideoDetailBean::class.java, CommonUtils.singleMap("id", id), {
            CommonUtils.setLoadingState(false, null, false, 6, loadingState)
            // A null body leaves the previous videoDetail value unchanged.
            it?.let { bean -> videoDetail.value = bean }
        }, { CommonUtils.setLoadingState(false, null, false, 6, loadingState) })
    }

    /** [type] "1" likes, "-1" dislikes. */
    fun doLike(id: String, type: String, success: (Any?) -> Unit, error: (Exception) -> Unit) {
        // The callbacks go straight to the caller; this model keeps no like or dislike state of
        // its own.
        NetworkClient.request("movie/doLove", Any::class.java, CommonUtils.paramsOf("id", id, "type", type), success, error)
    }

    fun collectMovie(id: String, success: (Any?) -> Unit, error: (Exception) -> Unit, canvas: String) {
        FavoriteRepository.favorite(id, canvas, success, error)
    }

    fun toggleFollowUser(id: String, result: (Boolean) -> Unit) {
        // result gets true on any successful reply and false on any error; it does not say whether
        // the user is now followed or unfollowed.
        NetworkClient.request("user/doFollow", Any::class.java, CommonUtils.singleMap("id", id), { result(true) }, { result(false) })
    }

    /** Records the video in the watch history with the position reached. */
    fun addHistory(id: String) {
        // Sends the current playPosition, or "0" if no position has been recorded yet; errors go
        // to IgnoreExceptionHandler.
        NetworkClient.request(
            "movie/addHistory", String::class.java,
            CommonUtils.paramsOf("id", id, "position", (playPosition.value ?: 0L).toString()),
            { HistoryAddedLambda(this)(it ?: "") }, IgnoreExceptionHandler, false
        )
    }

    fun search(keywords: String) {
        NetworkClient.requestList("movie/search", VideoItemBean::class.java, CommonUtils.singleMap("keywords", keywords), {
            // A null list becomes an empty one, so observers always receive a list.
            searchResult.value = it ?: emptyList()
        })
    }
}
