/*
 * Shows the detail screen for one tag: it reads the tag id and name from the intent, asks the
 * "tag/info" endpoint for the tag's data, and lets observers on TagInfoModel update the screen.
 * The success and error callbacks write into the model, and the three observers registered in
 * initView react to its loading state and LiveData. Below the header a ViewPager holds a
 * long-video and a short-video list, and each list is given a serializable "params_map" with the
 * tag id, canvas, first sort order and video type key. Selecting a page moves the tab layout to
 * the same index. curVideoType must be set before the fragment list is first read, and initView
 * does that before it touches the pager.
 */
package com.dratatia.median.darkwebjy.ui.search

import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.dratatia.median.darkwebjy.bean.response.VideoTypeBean
import com.dratatia.median.darkwebjy.bean.response.tag.TagInfoBean
import com.dratatia.median.darkwebjy.core.MyThemeFragment
import com.dratatia.median.darkwebjy.core.MyThemeViewModelActivity
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import app.network.NetworkClient
import app.search.action.TagDetailBackgroundObserver
import app.search.action.TagDetailInfoObserver
import app.search.action.TagDetailStateObserver
import app.search.action.TagInfoErrorCallback
import app.search.action.TagInfoSuccessCallback
import app.util.OrderConfig
import base.state.LoadingState
import kotlinx.android.synthetic.main.act_tag_detail.*

open class TagDetailActivity : MyThemeViewModelActivity() {

    // Read lazily, so the intent is in place by first use; it is null when the extra is absent,
    // which is why every use goes through orEmpty.
    val tagId by lazy { intent.getStringExtra("id") }
    private val tagName by lazy { intent.getStringExtra("name") }

    // Assigned only in initView; reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var curVideoType: VideoTypeBean

    // Built on first access in initView, and that first access also builds the fragment list.
    private val pagerAdapter by lazy {
        ViewPagerAdapter(supportFragmentManager, fragments)
    }

    // Both maps take their order from the first entry of OrderConfig.getOrderList(), so that list
    // must not be empty, and their video type key from curVideoType.
    private val fragments by lazy {
        arrayListOf<MyThemeFragment>(TagLongFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                    "params_map", hashMapOf(
                    "tag_id" to this@TagDetailActivity.tagId.orEmpty(),
                    "canvas" to "long",
                    "order" to OrderConfig.getOrderList()[0].odr,
                    "video_type" to curVideoType.key))
            }
        }, TagShortFragment().apply {
            // Same map as the long list except that canvas is "short".
            arguments = Bundle().apply {
                putSerializable(
                    "params_map", hashMapOf(
                    "tag_id" to this@TagDetailActivity.tagId.orEmpty(),
                    "canvas" to "short",
                    "order" to OrderConfig.getOrderList()[0].odr,
                    "video_type" to curVideoType.key))
            }
        })
    }

    // Scoped to this activity, so the fragments reach the same instance through their host
    // activity.
    val model by viewModels<TagInfoModel>()

    ///////////////////////////////////////////////////////////////////////////
    // 界面
    ///////////////////////////////////////////////////////////////////////////

    override fun getLayoutId() = R.layout.act_tag_detail
    // Falls back to the fixed title when no name extra was passed.
    override fun getTopBarTitle() = tagName ?: "口味"
    override fun getViewModel(): BaseViewModel = model

    override fun initView() {

        // Must come before the pager setup below, because the lazy fragment list reads
        // curVideoType.key when it is built.
        curVideoType = VideoTypeBean("", getString(R.string.video_type_all))

        //获取标签信息
        model.loadingState.value = LoadingState(true)
        // The job is kept on the model so that the model's onDestroy can cancel a request that is
        // still running.
        model.job = NetworkClient.request(
            "tag/info",
            TagInfoBean::class.java,
            hashMapOf("id" to tagId.orEmpty()),
            TagInfoSuccessCallback(model),
            TagInfoErrorCallback(model)
        )
        // LiveData hands its latest value to an observer when the observer becomes active, so a
        // response that arrives before this line is still shown.
        model.loadingState.observe(this, TagDetailStateObserver(this))
        model.listLiveData.observe(this, TagDetailBackgroundObserver(this))
        model.stateLiveData.observe(this, TagDetailInfoObserver(this))

        //设置主体内容
        vp_content.run {
            // A limit equal to the page count (2) keeps both lists alive while the user swipes, so
            // neither reloads.
            setOffscreenPageLimit(fragments.size)
            setAdapter(pagerAdapter)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                // Keeps the tab highlight matched to a page reached by swiping.
                override fun onPageSelected(position: Int) {
                    //页面切换后同步tab的选择
                    sorting_tab_layout.currentTab = position
                }
            })

            //绑定tab与ViewPager，使用排序标题
            sorting_tab_layout.setViewPager(vp_content, OrderConfig.orderTitles.toTypedArray())
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

}
