/*
 * Shows one community tab: it reads a menu bean from the arguments, asks PostHomeViewModel for the
 * home data under that bean's filter, and hands the view model's home and tip LiveData to
 * PostHomeObserver and TipObserver. Two nested adapters draw the category cards and the order-type
 * chips. When the order adapter binds the selected first chip, it turns that chip's JSON filter
 * into a map and puts a SearchPostListFragment into frag_content, keeping it in
 * mSearchPostListFragment. Because that field is lateinit, searchPostListFragment can only be read
 * after that bind has run.
 */
package com.dratatia.median.darkwebjy.ui.index.post

import com.dratatia.median.darkwebjy.ui.dialog.PostSelectTypeDialog
import com.dratatia.median.darkwebjy.ui.post.PostInputActivity
import android.view.View
import app.common.ext.click
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.response.PostHomeResponse.CategoriesBean
import com.dratatia.median.darkwebjy.bean.response.PostHomeResponse.OrdersBean
import com.dratatia.median.darkwebjy.bean.response.system.MainMenusBean
import com.dratatia.median.darkwebjy.ui.search.child.SearchPostListFragment
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.core.view.BaseViewModelFragment
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import common.util.AppUtils
import app.util.RoundOutlineProvider
import app.community.listeners.CategoryClickListener
import app.community.listeners.OrderFilterSelector
import app.community.listeners.PostHomeObserver
import app.main.core.base.ui.community.listeners.TipObserver
import kotlinx.android.synthetic.main.frag_post_tabsingle.*
import org.json.JSONObject

class CommunityTabSingleFragment : BaseViewModelFragment() {
    private val viewModel by viewModels<PostHomeViewModel>()
    /**
     * In the code shown this is assigned only in OrderTypeAdapter.convert. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mSearchPostListFragment: SearchPostListFragment
    val searchPostListFragment get() = mSearchPostListFragment

    /**
     * This is null when the fragment has no arguments or no "tab_bean" entry. The nullable cast
     * keeps that case from throwing.
     */
    val tabBean by lazy { arguments?.getSerializable("tab_bean") as MainMenusBean? }

    val categoriesAdapter by lazy {
        CategoriesAdapter(this).apply {
            setOnItemClickListener(CategoryClickListener(this@CommunityTabSingleFragment))
        }
    }

    val orderTypeAdapter by lazy { OrderTypeAdapter(this@CommunityTabSingleFragment) }

    override fun getLayoutId(): Int {
        return R.layout.frag_post_tabsingle
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    fun getPostHomeViewModel(): PostHomeViewModel {
        return viewModel
    }

    override fun initData() {
        // The post button: pick the kind of post, then write it (a community post).
        requireView().findViewById<View>(R.id.img_community_post).click {
            // The shared postType is set before the dialog opens, so it already holds "normal"
            // when the dialog's choice is handled.
            PostInputActivity.postType = "normal"
            PostSelectTypeDialog().show(childFragmentManager, "postType")
        }
        // A request goes out only when both the bean and its filter are present. Otherwise the
        // observers below are registered but nothing is loaded.
        if (tabBean != null && tabBean?.filter != null) {
            val filter = tabBean!!.filter
            getPostHomeViewModel().loadCommunityHome(filter)
        }
        // The fragment is the lifecycle owner, so a response that arrives before the fragment is
        // active is still delivered once it becomes active.
        getPostHomeViewModel().homeLiveData.observe(this, PostHomeObserver(this, getPostHomeViewModel()))
        getPostHomeViewModel().tipLiveData.observe(this, TipObserver.instance)
    }

    override fun refreshNotice() {
        // The banner is hidden first, so it stays hidden whenever the system bean carries no
        // post_notice.
        tv_user_new_tips.visibility = View.GONE
        if (MyApp.systemBean.post_notice != null) {
            tv_user_new_tips.visibility = View.VISIBLE
            val noticeBean = MyApp.systemBean.post_notice
            tv_user_new_tips.text = noticeBean.content
            tv_user_new_tips.start()
        }
    }

    class CategoriesAdapter(private val fragment: CommunityTabSingleFragment) :
        BaseQuickAdapter<CategoriesBean, BaseViewHolder>(R.layout.item_categories_module) {

        override fun convert(holder: BaseViewHolder, item: CategoriesBean) {
            val ivImg = holder.getView<ImageView>(R.id.iv_img_categories)
            // The first three categories get fixed artwork
            if (holder.adapterPosition == 0) {
                AppUtils.imageLoader(fragment.requireContext()).load(R.drawable.bg_categ_default).dontAnimate().into(ivImg)
            } else if (holder.adapterPosition == 1) {
                AppUtils.imageLoader(fragment.requireContext()).load(R.drawable.icon_ai_middle).dontAnimate().into(ivImg)
            } else if (holder.adapterPosition == 2) {
                AppUtils.imageLoader(fragment.requireContext()).load(R.drawable.icon_ai_three).dontAnimate().into(ivImg)
            }
            // The outline has radius 5.0 and clipToOutline is set, so the image is clipped to the
            // rounded shape.
            holder.getView<View>(R.id.iv_img_categories).outlineProvider = RoundOutlineProvider(5.0)
            holder.getView<View>(R.id.iv_img_categories).clipToOutline = true
            holder.setText(R.id.tv_name_categories, item.name)
            // post_count is a string, so this is concatenation: a count of "12" shows as "12个帖子".
            holder.setText(R.id.tv_name_post_count, item.post_count + "个帖子")
        }
    }

    class OrderTypeAdapter(private val fragment: CommunityTabSingleFragment) :
        BaseQuickAdapter<OrdersBean, BaseViewHolder>(R.layout.item_post_type) {

        /**
         * This is the index of the highlighted chip. It starts at 0, so the first chip is selected
         * before any click.
         */
        var selectedPosition: Int = 0

        override fun convert(holder: BaseViewHolder, item: OrdersBean) {
            val view: View = holder.getView<View>(R.id.view_item_posttype)
            view.isSelected = selectedPosition == holder.adapterPosition
            holder.setText(R.id.tv_posttype_name, item.name)
            // The bottom indicator follows the selected state set above, so only the selected chip
            // shows it.
            holder.getView<View>(R.id.iv_posttype_bottom).visibility = if (view.isSelected) View.VISIBLE else View.GONE

            // The first order type loads its post list as soon as it is shown selected
            if (selectedPosition == holder.adapterPosition && selectedPosition == 0) {
                if (item.filter != null) {
                    val filterJson = item.filter
                    val map = HashMap<String, String>()
                    // Each top-level key becomes a string entry, so {"k":"v","n":3} gives k→"v"
                    // and n→"3". An empty filter or malformed JSON leaves the map empty, and the
                    // list fragment is still created with it.
                    if (!filterJson.isNullOrEmpty()) {
                        try {
                            val json = JSONObject(filterJson)
                            val iter = json.keys()
                            while (iter.hasNext()) {
                                val key = iter.next()
                                val value = json.getString(key)
                                map[key] = value
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    // The list fragment receives the current value of the shared searchType.
                    fragment.mSearchPostListFragment = SearchPostListFragment.newInstance(map, searchType)
                    // commit() schedules the replacement asynchronously, so the child is not
                    // attached yet when convert returns.
                    fragment.getChildFragmentManager().beginTransaction()
                        .replace(R.id.frag_content, fragment.mSearchPostListFragment)
                        .commit()
                }
            }

            // Click handling is left to OrderFilterSelector, which gets this adapter, the holder,
            // the item and the fragment.
            holder.getView<View>(R.id.view_item_posttype).setOnClickListener { OrderFilterSelector(this, holder, item, fragment).invoke() }
        }

    }

    companion object {

        /**
         * This mutable companion value is shared by every instance and passed to each
         * SearchPostListFragment created above.
         */
        var searchType = "search_type"
    }
}
