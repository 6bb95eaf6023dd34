/*
 * Lets the user pick a new avatar from a grid the server provides and submit it. onCreate cancels
 * any earlier headImagesJob, sets the loading state and requests user/images, with MineListHandler
 * and MineLoadErrorHandler holding the view model. initView then observes headImages to fill the
 * grid and updateState to report the result. The grid's first cell is always a synthetic upload
 * entry, so real avatars start at adapter position 1. Taps go through AvatarPortraitClickListener,
 * which is given the adapter and this activity, and the submit button sends the chosen item's
 * value as the img field through updateInfo.
 */
package com.dratatia.median.darkwebjy.ui.settings

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.HeadImageBean.HeadImagesBean
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel
import com.dratatia.median.darkwebjy.view.GradientRoundCornerButton
import com.dratatia.median.darkwebjy.view.image.CircleImageView
import com.qunidayede.supportlibrary.utils.GridItemDecoration
import kotlinx.coroutines.Job
import common.util.CommonUtils
import app.network.NetworkClient
import app.mine.callbacks.MineListHandler
import app.mine.callbacks.MineLoadErrorHandler
import app.settings.handler.AvatarPortraitClickListener
import app.common.ext.dp2px
import common.util.AppUtils
import app.common.ext.click
import com.qunidayede.supportlibrary.SupportLibraryInstance

class AvatarActivity : MyThemeActivity<MineViewModel>() {

    var job: Job? = null

    val viewModel by viewModels<MineViewModel>()

    /**
     * Built on first use; the anonymous subclass keeps selectedPosition, which starts at -1 so no
     * cell shows the selection mark until one is chosen.
     */
    private val portraitAdapter by lazy {
        object :
            PortraitAdapter(com.dratatia.median.jyanwangnew.R.layout.item_set_portrait) {

            override var selectedPosition = -1

            override fun convert(helper: BaseViewHolder, item: HeadImagesBean) {
                // Looks the position up from the item in the adapter's data, so it can be compared
                // with selectedPosition.
                val position = getItemPosition(item)
                val view = helper.getView<ImageView>(com.dratatia.median.jyanwangnew.R.id.iv_avatar)
                val context = SupportLibraryInstance.context
                // Stays empty if the package lookup fails, which sends the code to the default
                // launcher image below.
                var appName = ""
                try {
                    val packageManager = context.packageManager
                    val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                    appName = packageManager.getApplicationLabel(applicationInfo) as String
                } catch (ignored: PackageManager.NameNotFoundException) {
                }
                if (appName.startsWith("91")) {
                    Glide.with(this.context)
                        .load(com.dratatia.median.jyanwangnew.R.mipmap.ic_launcher_91).circleCrop()
                        .into(view)
                } else {
                    Glide.with(this.context)
                        .load(com.dratatia.median.jyanwangnew.R.mipmap.ic_launcher).circleCrop()
                        .into(view)
                }
                // The upload cell clears any pending Glide request on the view before setting the
                // local upload drawable, so a late load cannot replace it. Other cells load
                // item.img, using an empty path when it is null.
                if (item.isUpload) {
                    Glide.with(this.context).clear(view)
                    view.setImageResource(com.dratatia.median.jyanwangnew.R.drawable.ic_avatar_upload)
                } else {
                    val imgPath = item.img ?: ""
                    Glide.with(this.context).load(imgPath).circleCrop()
                        .into(view)
                }
                // The tick shows only on the cell whose position equals selectedPosition; with
                // selectedPosition 3, only the fourth cell shows it.
                helper.setGone(com.dratatia.median.jyanwangnew.R.id.iv_select, selectedPosition != position)
            }
        }.apply {
            setOnItemClickListener(AvatarPortraitClickListener(this, this@AvatarActivity))
        }
    }


    override fun initView() {

        val loader = AppUtils.imageLoader(this)
        val view: CircleImageView = findViewById(R.id.civ_head)
        // Loads the current avatar, using an empty path when the user has no img.
        loader.load(MyApp.userInfo.img ?: "").circleCrop().into(view)

        val recyclerView = findViewById<RecyclerView>(R.id.rv_content).apply {
            adapter = portraitAdapter
            // Uses five columns with 24dp column and 12dp row gaps, plus top and side spacing but
            // none under the last row.
            layoutManager = GridLayoutManager(this@AvatarActivity, 5)
            val builder = GridItemDecoration.Builder(this@AvatarActivity)
            builder.setColor(com.dratatia.median.jyanwangnew.R.color.transparent)
            builder.horizontalSpan = dp2px(this@AvatarActivity, 24.0)
            builder.verticalSpan = dp2px(this@AvatarActivity, 12.0)
            builder.showFirstLine = true
            builder.showSideLine = true
            builder.showLastLine = false
            addItemDecoration(GridItemDecoration(builder))
        }


        viewModel.headImages.observe(this, Observer {

            val list = ArrayList<HeadImagesBean>()

            // the first cell is always the upload entry
            val headImagesBean = HeadImagesBean()
            headImagesBean.isUpload = true
            list.add(headImagesBean)

            // A null or empty response still leaves the upload cell, so the grid is never empty.
            if (!(it == null || it.isEmpty())) {
                list.addAll(it)
            }

            portraitAdapter.setNewData(list)
        })

        // True means the change was saved, so the screen shows success and closes; false keeps it
        // open with an error.
        viewModel.updateState.observe(this, Observer {
            if (it) {
                AppUtils.showSuccess("更新头像成功")
                finish()
            } else {
                AppUtils.showError("更换失败")
            }
        })

        findViewById<GradientRoundCornerButton>(R.id.btn_submit_aichangeface_video).click {
            val position = portraitAdapter.selectedPosition
            // Rejects both no selection (-1) and the upload cell (0). Picking the first real
            // avatar gives position 1, and that item's value is sent.
            if (position <= 0) {
                AppUtils.showError("请选择头像")
            } else {
                viewModel.updateInfo("img", portraitAdapter.getItem(position).value)
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // cancel a pending request, show loading and fetch the selectable avatars
        viewModel.cancelJobs(viewModel.headImagesJob)
        CommonUtils.setLoadingState(true, null, false, 6, viewModel.loadingState)
        viewModel.headImagesJob = NetworkClient.requestList(
            "user/images",
            HeadImagesBean::class.java,
            success = MineListHandler(viewModel),
            error = MineLoadErrorHandler(viewModel)
        )
    }

    override fun onStop() {
        super.onStop()
        cancelJobs(job)
    }


    override fun getLayoutId(): Int {
        return com.dratatia.median.jyanwangnew.R.layout.act_avatar
    }

    override fun getTopBarTitle(): String {
        return "头像"
    }

    companion object {
        /**
         * Opens the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, AvatarActivity::class.java)
            context.startActivity(intent)
        }
    }
}
