/*
 * Shows one post category as a page with a horizontal strip of order tabs, a follow button and a
 * post list fragment in frag_content_posthome. start() puts the block id and position into
 * companion fields before launching, and the page reads them when it is built, so they must be set
 * first. initData asks the view model for the category detail. Each result refills the order tabs
 * and is also passed to CategoryDetailObserver. Binding the selected first tab turns its JSON
 * filter into a parameter map and swaps in a new list fragment.
 */
package com.dratatia.median.darkwebjy.ui.index.post.block

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.PostCategoryDetailBean
import com.dratatia.median.darkwebjy.bean.response.PostHomeResponse
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.index.post.PostHomeViewModel
import com.dratatia.median.darkwebjy.ui.search.child.SearchPostListFragment
import com.dratatia.median.jyanwangnew.R
import app.common.ext.click
import app.community.listeners.IgnoreExceptionCallback
import app.community.main.base.ui.index.post.block.CategoryDetailObserver
import app.community.main.base.ui.index.post.block.FollowSuccessLambda
import app.main.core.base.ui.community.listeners.TipObserver
import app.community.main.base.ui.index.post.block.OrderItemClickLambda
import app.community.main.base.ui.index.post.block.CategoryItemClickListener
import java.util.HashMap
import kotlinx.android.synthetic.main.act_post_category_detail.*
import org.json.JSONObject

class PostCategoryDetailActivity : MyThemeActivity<PostHomeViewModel>() {
    /**
     * Nested OrderTypeAdapter also reads this instance to get the loaded category's position.
     */
    private val viewModel by viewModels<PostHomeViewModel>()

    // Default list for the current position; replaced once the first order tab is bound
    var fragment: SearchPostListFragment = SearchPostListFragment().apply {
        // Reads the companion position when the activity object is built, which start() sets
        // before launching.
        paramMap.put("position", PostCategoryDetailActivity.position)
        arguments = Bundle()
    }

    /**
     * Built on first access; item clicks go to CategoryItemClickListener, which gets this
     * activity.
     */
    private val categoriesAdapter by lazy {
        CategoriesAdapter().apply {
            setOnItemClickListener(CategoryItemClickListener(this@PostCategoryDetailActivity))
        }
    }
    private val orderTypeAdapter by lazy { OrderTypeAdapter(this@PostCategoryDetailActivity) }

    override fun getLayoutId(): Int = R.layout.act_post_category_detail

    override fun initView() {
        // Order tabs scroll sideways, one row of chips.
        findViewById<RecyclerView>(R.id.rv_list_type).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = orderTypeAdapter
        }
        // A null orders list shows as no tabs; this observer and the CategoryDetailObserver in
        // initData both receive each value.
        viewModel.getCategoryDetailLiveData().observe(this) { orderTypeAdapter.setList(it.orders.orEmpty()) }
    }

    override fun initData() {
        // Uses the companion blockId, so the result belongs to the block passed to the latest
        // start().
        viewModel.getCatagoryDeatail(blockId)
        viewModel.tipLiveData.observe(this@PostCategoryDetailActivity, TipObserver.instance)

        viewModel.getCategoryDetailLiveData().observe(this, CategoryDetailObserver(this))

        itv_postuser_follow.click {
            // Before the detail has loaded, or when cat_info or its id is null, a tap does
            // nothing.
            val catId = viewModel.getCategoryDetailLiveData().value?.cat_info?.id
            catId?.let { id ->
                viewModel.doFollow(id, FollowSuccessLambda(viewModel, this), IgnoreExceptionCallback)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Static and shared by every instance of this page; each start() call overwrites both
         * values.
         */
        var blockId: String = ""
        var position: String = ""

        fun start(context: Context, blockId: String, position: String) {
            // The context must be an Activity; any other Context fails this cast.
            val activity = context as Activity
            // localClassName is the class name relative to the app package, so the suffix check
            // matches when start() is called from this page itself.
            val className = activity.localClassName
            // Only one category detail page is kept open at a time
            if (className.endsWith("ui.index.post.block.PostCategoryDetailActivity")) {
                activity.finish()
            }
            this.blockId = blockId
            this.position = position
            val intent = Intent(context, PostCategoryDetailActivity::class.java)
            // Lets the launch work from a context outside an existing task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    class CategoriesAdapter : BaseQuickAdapter<PostCategoryDetailBean.CatInfoBean, BaseViewHolder>(R.layout.item_categories_module) {
        override fun convert(helper: BaseViewHolder, item: PostCategoryDetailBean.CatInfoBean) {
            val imageView = helper.getView<ImageView>(R.id.iv_img_categories)
            // Only the first three rows get a fixed drawable, chosen by adapter position.
            if (helper.adapterPosition == 0) {
                Glide.with(context).load(R.drawable.bg_categ_default).dontAnimate().into(imageView)
            } else if (helper.adapterPosition == 1) {
                Glide.with(context).load(R.drawable.icon_ai_middle).dontAnimate().into(imageView)
            } else if (helper.adapterPosition == 2) {
                Glide.with(context).load(R.drawable.icon_ai_three).dontAnimate().into(imageView)
            }
            helper.setText(R.id.tv_name_categories, item.name)
            // For example, post_count 12 shows "12个帖子".
            helper.setText(R.id.tv_name_post_count, "${item.post_count}个帖子")
        }

    }

    class OrderTypeAdapter(private val activity: PostCategoryDetailActivity) : BaseQuickAdapter<PostHomeResponse.OrdersBean, BaseViewHolder>(R.layout.item_post_type) {
        /**
         * Starts at 0, so the first tab is selected on the first bind.
         */
        var selectedPosition = 0

        override fun convert(helper: BaseViewHolder, item: PostHomeResponse.OrdersBean) {
            helper.getView<View>(R.id.view_item_posttype).isSelected = selectedPosition == helper.adapterPosition
            helper.setText(R.id.tv_posttype_name, item.name)
            // The underline follows the selected state set just above.
            helper.getView<View>(R.id.iv_posttype_bottom).visibility = if (helper.getView<View>(R.id.view_item_posttype).isSelected) View.VISIBLE else View.GONE

            // The first order type, when selected, shows its filtered post list
            if (selectedPosition == helper.adapterPosition && selectedPosition == 0) {
                val position = activity.viewModel.getCategoryDetailLiveData().value?.cat_info?.position
                val listFragment: SearchPostListFragment? = position?.let {
                    val filter = item.filter
                    val map = HashMap<String, String>()
                    // A null or empty filter gives an empty parameter map.
                    if (filter == null || filter.isEmpty()) {

                    } else {
                        try {
                            // Flattens the top-level keys; getString turns non-string values into
                            // text, so {"tag":5} gives tag="5".
                            val jsonObject = JSONObject(filter)
                            val iterator = jsonObject.keys()
                            while (iterator.hasNext()) {
                                val key = iterator.next().toString()
                                val string = jsonObject.getString(key)
                                map[key] = string
                            }
                        } catch (e: Exception) {
                            // A parse failure is only logged; the map keeps whatever keys were
                            // read before it.
                            e.printStackTrace()
                        }
                    }
                    SearchPostListFragment.newInstance(map, position)
                }
                // A null cat_info or position leaves listFragment null, so this throws instead of
                // keeping the default list.
                activity.fragment = listFragment!!
                // commit() is scheduled, not run at once, so the swap happens after convert
                // returns.
                activity.supportFragmentManager.beginTransaction().replace(R.id.frag_content_posthome, activity.fragment).commit()
            }

            // The listener is set again on each bind and captures this row's holder and item.
            helper.getView<View>(R.id.view_item_posttype).setOnClickListener { OrderItemClickLambda(this, helper, item, activity).invoke() }
        }
    }
}
