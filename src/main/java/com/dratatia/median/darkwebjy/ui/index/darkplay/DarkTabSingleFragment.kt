/*
 * Shows one tab of posts. The tab's MainMenusBean comes from the arguments, and its filter is sent
 * to PostHomeViewModel. The home data is then handled by PostHomeObserver and the load state by
 * PostHomeStateObserver. Two adapters render the category cards and the sort options. Binding the
 * first sort option, when it is selected and has a filter, places a SearchPostListFragment in
 * frag_content. refreshNotice shows or hides the system post notice.
 */
package com.dratatia.median.darkwebjy.ui.index.darkplay

import android.view.View
import app.common.ext.click
import com.dratatia.median.darkwebjy.ui.dialog.PostSelectTypeDialog
import com.dratatia.median.darkwebjy.ui.post.PostInputActivity
import android.widget.ImageView
import androidx.fragment.app.viewModels
import app.ui.index.darkplay.lambdas.CategoriesClickLambda
import app.ui.index.darkplay.lambdas.OrderTypeSelectLambda
import app.ui.index.darkplay.lambdas.PostHomeObserver
import app.ui.index.darkplay.lambdas.PostHomeStateObserver
import app.util.RoundOutlineProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.response.PostHomeResponse
import com.dratatia.median.darkwebjy.bean.response.system.MainMenusBean
import com.dratatia.median.darkwebjy.ui.index.post.PostHomeViewModel
import com.dratatia.median.darkwebjy.ui.search.child.SearchPostListFragment
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.core.view.BaseViewModelFragment
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import common.util.AppUtils
import kotlinx.android.synthetic.main.frag_post_tabsingle.*
import org.json.JSONObject

class DarkTabSingleFragment : BaseViewModelFragment(){
    companion object {
        /**
         * Passed as the type argument to every SearchPostListFragment this fragment creates; it is
         * a shared mutable value.
         */
        var searchTypeKey = "search_type"
    }
    /**
     * 获取传递过来的参数
     */
    private val tabBean by lazy {
        // Null when there are no arguments or no "tab_bean" entry, and then initData sends no
        // request.
        arguments?.getSerializable("tab_bean") as MainMenusBean?
    }
    override fun getLayoutId(): Int {
        return R.layout.frag_post_tabsingle
    }

    /**
     * Assigned only while binding the selected first sort option with a filter; reading
     * searchPostListFragment before that throws UninitializedPropertyAccessException.
     */
    lateinit var  mSearchPostListFragment :SearchPostListFragment
    val searchPostListFragment get() = mSearchPostListFragment

    //---------------------------viemodel--------------------------------
    private val viewModel by viewModels<PostHomeViewModel>()
    /**
     * Hands the base class the same fragment-scoped PostHomeViewModel that initData observes.
     */
    override fun getViewModel(): BaseViewModel {
        return postHomeViewModel
    }
    private val postHomeViewModel : PostHomeViewModel
        get() = viewModel
    /**
     * 首页板块
     */
    val categoriesAdapter by lazy {
        // Only positions 0, 1 and 2 get an image loaded here; later positions load none in this
        // method.
        val adapter = object : BaseQuickAdapter<PostHomeResponse.CategoriesBean, BaseViewHolder>(R.layout.item_categories_module) {
            override fun convert(helper: BaseViewHolder, item: PostHomeResponse.CategoriesBean) {
                val imageView = helper.getView<ImageView>(R.id.iv_img_categories)
                // The first three categories get a fixed cover image
                if (helper.adapterPosition == 0) {
                    AppUtils.imageLoader(requireContext()).load(R.drawable.bg_categ_default).dontAnimate().into(imageView)
                } else if (helper.adapterPosition == 1) {
                    AppUtils.imageLoader(requireContext()).load(R.drawable.icon_ai_middle).dontAnimate().into(imageView)
                } else if (helper.adapterPosition == 2) {
                    AppUtils.imageLoader(requireContext()).load(R.drawable.icon_ai_three).dontAnimate().into(imageView)
                }
                val view = helper.getView<View>(R.id.iv_img_categories)
                // Clips the image to an outline with radius 5.0 so the cover shows rounded
                // corners.
                view.outlineProvider = RoundOutlineProvider(5.0)
                view.clipToOutline = true
                helper.setText(R.id.tv_name_categories, item.name)
                // Appends the count suffix, so a post_count of "12" shows as "12个帖子".
                helper.setText(R.id.tv_name_post_count, item.post_count + "个帖子")
            }
        }
        adapter.setOnItemClickListener(CategoriesClickLambda(this))
        adapter
    }

    /**
     * 首页 筛选
     */
    val orderTypeAdapter by lazy {
        object : OrderTypeAdapter(){
            /**
             * Starts at 0, so the first option is highlighted on the first bind.
             */
            override var selectedPosition =0
            override fun convert(holder: BaseViewHolder, item: PostHomeResponse.OrdersBean) {
                holder.getView<View>(R.id.view_item_posttype).setSelected(selectedPosition==holder.adapterPosition)
                holder.setText(R.id.tv_posttype_name, item.name)
                // The underline follows the selected state set two lines above, so only the
                // selected option shows it.
                holder.getView<View>(R.id.iv_posttype_bottom).visibility=if(holder.getView<View>(R.id.view_item_posttype).isSelected) View.VISIBLE else View.GONE
                // This runs on every rebind of a selected first row, so each rebind replaces
                // frag_content with a new list fragment.
                if(selectedPosition== holder.adapterPosition && selectedPosition==0 && item.filter!=null){
                    //也插入
                    var filter = item.filter
                    val searchMap: HashMap<String, String> = HashMap()
                    if (filter != null && filter.isNotEmpty()) {
                        try {
                            // Reads a JSON object and stores every value as a string, so
                            // {"a":"1","b":2} gives a=1, b=2. If parsing fails, the map keeps only
                            // the entries read so far and the fragment is still created.
                            var jsonObject = JSONObject(filter)
                            val keys = jsonObject.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                var value = jsonObject.getString(key)
                                searchMap[key] = value
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    mSearchPostListFragment = SearchPostListFragment.newInstance(searchMap, searchTypeKey)
                    // commit() is asynchronous, so the new fragment is attached later, not within
                    // this bind.
                    childFragmentManager.beginTransaction().replace(R.id.frag_content, mSearchPostListFragment)
                        .commit()
                }
                // A new listener is set on each bind and hands the adapter, holder, item and
                // fragment to OrderTypeSelectLambda.
                holder.getView<View>(R.id.view_item_posttype).setOnClickListener { OrderTypeSelectLambda(this,holder,item,this@DarkTabSingleFragment).invoke() }
            }
        }
    }

    override fun initData() {
        // The post button: pick the kind of post, then write it (a dark-tab post).
        requireView().findViewById<View>(R.id.img_community_post).click {
            // The static post type is set before the dialog opens, so the post screen it leads to
            // reads "dark".
            PostInputActivity.postType = "dark"
            PostSelectTypeDialog().show(childFragmentManager, "postType")
        }
            postHomeViewModel.run{
                // With no filter, no request is made, but both observers below are still
                // registered.
                val filter = tabBean?.filter
                filter?.let {
                    postHomeViewModel.getPostHomeData(it,true)
                }
                // Inside run, this is the view model, which PostHomeObserver receives along with
                // the fragment.
                getHomeData().observe(this@DarkTabSingleFragment, PostHomeObserver(this@DarkTabSingleFragment,this))
                stateData.observe(this@DarkTabSingleFragment, PostHomeStateObserver)
            }
    }

    override fun refreshNotice() {
        // Hidden first, so a notice shown earlier goes away when systemBean no longer has one.
        tv_user_new_tips.visibility = View.GONE
        if (MyApp.systemBean.post_notice != null) {
            tv_user_new_tips.visibility = View.VISIBLE
            tv_user_new_tips.text = MyApp.systemBean.post_notice.content
            tv_user_new_tips.start()
        }
    }
}
