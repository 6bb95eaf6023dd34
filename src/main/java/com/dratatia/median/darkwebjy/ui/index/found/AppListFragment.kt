/*
 * Shows an unpaged vertical list of apps fetched from the "find/appList" endpoint, with each row
 * showing the name, the download count, the description and a rounded image. loadData puts the
 * current page into pageParams, and the request's callbacks hand the items to onDataLoaded or
 * report onDataError. Tapping a row whose link ends in "apk" checks the two storage permissions
 * and, if they are granted, queues a download through the lazily built DownloadManager. Any other
 * link is opened through AdClickHelper.
 */
package com.dratatia.median.darkwebjy.ui.index.found

import android.Manifest
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.AppBean
import com.dratatia.median.darkwebjy.bean.response.AppItemNew
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.view.decoration.ItemDecorationV
import com.dratatia.median.jyanwangnew.R
import app.network.NetworkClient
import app.util.AdClickHelper
import app.utils.DownloadManager
import app.util.JsonMapParser
import app.util.RoundOutlineProvider
import com.tbruyelle.rxpermissions3.RxPermissions
import common.toast.ToastHelper
import common.util.AppUtils
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.ext.dp2px

class AppListFragment : BaseListFragment<AppItemNew> {
    companion object {
        @JvmField
        val NO_FLAGS = 0

        /**
         * The listener lives in the companion object, so every instance shares it, and each
         * setListener call replaces it; this class only stores it.
         */
        private var listener: (() -> Unit)? = null

        /** Kept for the app store screen, which hands the list an empty listener. */
        fun setListener(listener: () -> Unit) {
            this.listener = listener
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_appstore
    }

    constructor()

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    override fun convert(helper: BaseViewHolder, item: AppItemNew) {
        // The app name goes into the view with id iv_center_playicon, and a null name shows as
        // empty text.
        helper.setText(R.id.iv_center_playicon, item.getName() ?: "")

        //下载次数
        val download = item.getDownload()
        // The formatted count is followed by the "次下载" suffix, so each row reads as a count of
        // downloads.
        val downloadText = "${JsonMapParser.formatCount(download)}次下载"
        helper.setText(R.id.tvClick, downloadText)

        //简介
        helper.setText(R.id.tvDes, item.getDescription() ?: "")

        //img
        val loader = AppUtils.imageLoader(requireContext())

        // A null image URL is loaded as an empty string. dontAnimate skips the transition when the
        // image arrives.
        loader.asDrawable()
            .load(item.getImage() ?: "")
            .dontAnimate()
            .into(helper.getView<ImageView>(R.id.ivImg))

        //圆角
        val targetImg = helper.getView<View>(R.id.ivImg)
        targetImg.outlineProvider = RoundOutlineProvider(10.0)
        // Without clipToOutline the 10.0 outline would not clip the image, and its corners would
        // stay square.
        targetImg.clipToOutline = true

    }


    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Both spacing values are given in dp and turned into pixels for the current display.
        return ItemDecorationV(
            dp2px(requireContext(), 10F),
            dp2px(requireContext(), 5F)
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<AppItemNew, BaseViewHolder>,
                             view: View,
                             position: Int) {
        super.onItemClick(adapter, view, position)
        val entity = adapter.data[position]
        val link = entity.getAndroid_url()
        // A row with no Android URL ignores the tap and shows no feedback.
        if (link == null) return
        // Only links whose text after the last dot is exactly "apk" are downloaded in-app; any
        // other link, including one with no dot, is opened through AdClickHelper instead.
        if (link.split(".").last() == "apk") {
            //开始下载
            showLoading(cancelable = true)
            // The coroutine is tied to the view's lifecycle, so it is cancelled if the view goes
            // away during the one-second delay. The permission check, toasts and row update then
            // run on Main because they touch the UI.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                delay(1000)
                withContext(Dispatchers.Main) { // 在主线程更新 UI
                    // 检查权限
                    val storagePermission = if (permissionHelper.isGranted(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        && permissionHelper.isGranted(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        true
                    } else {
                        // When the permissions are missing, the request runs asynchronously and
                        // its callback does the enqueue itself. The block then yields false so the
                        // code at 133 does not start a second download. hideLoading runs right
                        // after the request is issued, before the user answers.
                        permissionHelper.request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                            .subscribe {
                                if (it) {
                                    AppUtils.showToast("正在下载……")
                                    val downID =
                                        downloadManager.enqueue(entity.getAndroid_url(),
                                            entity.getName())
                                    // The download id is stored on the entity, and setData rebinds
                                    // that row with the updated item.
                                    entity.setDownloadId(downID)
                                    adapter.setData(position, entity)
                                } else {
                                    ToastHelper.error(requireContext(), "没有权限")
                                        .show()
                                }
                            }
                        false
                    }
                    if (storagePermission) {
                        AppUtils.showToast("正在下载……")
                        val downID =
                            downloadManager.enqueue(entity.getAndroid_url(), entity.getName())
                        entity.setDownloadId(downID)
                        adapter.setData(position, entity)
                    }
                    hideLoading()
                }
            }
        } else {
            //直接拉外部网页
            AdClickHelper.openLink(requireContext(), link)
        }
    }


    override fun isPagingEnabled(): Boolean {
        return false
    }

    /*UI end*/
    //分页信息
    private val pageParams: HashMap<String, String> by lazy {
        // One map is reused for every load, and only its "page" key is overwritten each time.
        HashMap()
    }
    private val downloadManager: DownloadManager by lazy {
        DownloadManager(requireContext())
    }

    override fun loadData(): Job? {
        pageParams["page"] = page.toString()


        return NetworkClient
            .request(
                path = "find/appList",
                clazz = AppBean::class.java,
                params = pageParams,
                success = { result: AppBean? ->
                    result?.let {
                        // A null result is ignored, so neither onDataLoaded nor onDataError runs.
                        onDataLoaded(it.getItems())
                    }
                },
                error = { _: Exception ->
                    onDataError()
                }
            )
    }

    /**
     * RxPermissions is built on first access, which is the first APK tap, and is bound to this
     * fragment.
     */
    val permissionHelper by lazy {
        RxPermissions(this)
    }

}
