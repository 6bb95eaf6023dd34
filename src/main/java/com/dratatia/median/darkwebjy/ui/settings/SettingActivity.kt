/*
 * Settings screen that shows the stored user's profile, the image cache size, the app version and
 * a service link, and sends taps on each row to other screens, dialogs or requests. onCreate
 * observes three view model LiveData values; initData and every userInfo change bind the views
 * from MyApp.userInfo. onResume measures the image cache and refreshes the parent binding,
 * fetching user info when it is empty. The version row requests system info; the systemInfo
 * observer then picks a mandatory update dialog, an optional one or a toast. A result with code
 * 10010 installs a fixed apk path.
 */
package com.dratatia.median.darkwebjy.ui.settings

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.request.RequestSystemInfoBody
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.dratatia.median.darkwebjy.bean.response.system.SystemInfoBean
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.accountvoucher.FindActivity
import com.dratatia.median.darkwebjy.ui.appstore.AppStoreActivity
import com.dratatia.median.darkwebjy.ui.chat.ChatDetailActivity
import com.dratatia.median.darkwebjy.ui.dialog.IdcardDialog
import com.dratatia.median.darkwebjy.ui.dialog.NicknameDialog
import com.dratatia.median.darkwebjy.ui.dialog.UpdateDialog
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel
import com.dratatia.median.darkwebjy.ui.share.ShareBindActivity
import com.dratatia.median.jyanwangnew.R

import com.app.base.core.getSystemGroup
import com.app.base.core.network.ClientInfo
import app.network.NetworkClient
import app.mine.callbacks.MineLoadErrorHandler
import app.mine.callbacks.SystemInfoHandler
import app.settings.handler.ApkDownloadAction
import app.dialog.callbacks.EmptyUnitAction
import app.settings.handler.OpenSiteAction
import app.settings.handler.SettingNicknameSaveCallback
import com.app.base.core.utils.CacheClearTask
import com.app.base.core.utils.CacheUtils
import com.qunidayede.supportlibrary.SupportLibraryInstance
import com.qunidayede.supportlibrary.utils.ApkInstaller

import kotlinx.android.synthetic.main.frag_mine_setting.*

import java.io.File
import app.common.ext.click
import common.util.AppUtils

class SettingActivity : MyThemeActivity<MineViewModel>() {

    /**
     * Obtained lazily and scoped to this activity, so the three observers in onCreate and the
     * version request in bindUserInfo share one instance.
     */
    val viewModel by viewModels<MineViewModel>()

    override fun getLayoutId() = R.layout.frag_mine_setting

    override fun getTopBarTitle() = "设置"

    override fun initData() {
        bindUserInfo(MyApp.userInfo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Install the downloaded update package
        if (requestCode == 10010) {
            installApk(MyApp.instance.getExternalFilesDir("apk")!!.absolutePath + File.separator + "new.apk")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.run {
            updateState.observe(this@SettingActivity, Observer {
                // Only a true value gives feedback; false is ignored.
                if (it) {
                    AppUtils.showToast("修改成功")
                }
            })
            userInfo.observe(this@SettingActivity, Observer {
                // The emitted value is ignored and the views are rebound from MyApp.userInfo.
                bindUserInfo(MyApp.userInfo)
            })
            systemInfo.observe(this@SettingActivity, Observer {
                // isMustUpdate is checked first, so it wins even when isCanUpdate is also true;
                // the third argument goes on to UpdateDialog's cancelable parameter.
                if (it.isMustUpdate) {
                    showUpdateDialog(this@SettingActivity, it, true)
                } else {
                    if (it.isCanUpdate) {
                        showUpdateDialog(this@SettingActivity, it, false)
                    } else {
                        AppUtils.showToast("当前已是最新版本")
                    }
                }
            })

        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Measured on every resume so the label follows clears made elsewhere; any exception
        // leaves the label blank instead of crashing.
        text_cache_size.text = try {
            CacheUtils.instance.getSize(
                CacheUtils.instance.getFolderSize(
                    File(cacheDir.toString() + "/image_manager_disk_cache")
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        refreshParentName()

    }

    fun refreshParentName() {
        // An empty parent_name triggers a fresh "user/info" fetch. On success the result is saved
        // before it is rebound, so MyApp.userInfo already holds the new data while the views are
        // set. A null bean changes nothing.
        if (MyApp.userInfo.parent_name != "") {
            text_parent_name.text = "已绑定" + MyApp.userInfo.parent_name
        } else {
            NetworkClient.request("user/info", UserInfoBean::class.java, success = { bean: UserInfoBean? ->
                bean?.let {
                    MyApp.saveUserInfo(it)
                    bindUserInfo(it)
                }
            })
        }
    }

    fun installApk(filePath: String) {
        ApkInstaller.install(this, File(filePath))
    }

    /**
     * Called from initData, the userInfo observer and refreshParentName, so each call sets the
     * listeners again and replaces the previous ones. The lambdas capture this bean, so the
     * nickname dialog and the phone check use the bean from the last bind.
     */
    fun bindUserInfo(bean: UserInfoBean) {
        AppUtils.imageLoader(this).load(bean.img).circleCrop().into(civ_head)

        civ_head.click {
            AvatarActivity.start(this)
        }
        ll_head.click {
            AvatarActivity.start(this)
        }
        // An empty account_name swaps in login prompt labels instead of the account.
        if (bean.account_name == "") {
            text_account_name.text = "登陆账号"
            itv_nickname.text = "登陆/注册"
        } else {
            text_account_name.text = "账号"
            itv_nickname.text = bean.account_name
        }
        ll_account_login.click {
            startActivity(Intent(this, LoginRegistActivity::class.java))
        }

        ll_nickname.click {
            NicknameDialog("当前昵称：" + bean.nickname, SettingNicknameSaveCallback(this)).show(
                this.supportFragmentManager,
                "IdcardDialog"
            )
        }
        if (bean.phone.isNullOrEmpty()) {
            itv_phone.text = "去绑定"
        } else {
            // Mask the middle digits; a number too short to mask is shown as is
            itv_phone.text = "+86 " + (bean.phone ?: "").let {
                try {
                    // Keeps the first 3 and last 2 characters: "13812345678" becomes
                    // "138******78". With 5 characters nothing is removed and the stars are
                    // inserted; below 5 the end index falls before 3 and replaceRange throws.
                    it.replaceRange(3, it.length - 2, "******")
                } catch (exception: Exception) {
                    it
                }
            }
        }
        ll_bindPhone.click {
            // Decided from the captured bean, not from a fresh read of MyApp.userInfo.
            if (bean.phone.isNullOrEmpty()) {
                PhoneActivity.start(this)
            } else {
                AppUtils.showToast("已经绑定过手机号")
            }
        }
        // A null username shows an empty id.
        mine_id_text.text = bean.username.let {
            it ?: ""
        }
        this.mine_copy_id.click {
            (application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText(mine_id_text.text, mine_id_text.text)
            )
            AppUtils.showToast("已复制到剪切板")
        }
        ll_IDcard.click {
            IdcardDialog().show(this.supportFragmentManager, "IdcardDialog")
        }
        ll_find.click {
            startActivity(Intent(this, FindActivity::class.java))
        }

        // Because the inner test repeats the outer one, an empty MyApp.userInfo.parent_name always
        // shows the unbound label; otherwise the text comes from bean.parent_name.
        // refreshParentName saves the bean first, so both refer to the same data on that path.
        if (MyApp.userInfo.parent_name == "") {
            if (MyApp.userInfo.parent_name != "") {
                text_parent_name.text = "已绑定" + bean.parent_name
            } else {
                text_parent_name.text = "去绑定"
            }
        } else {
            text_parent_name.text = "已绑定" + bean.parent_name
        }
        ll_group.click {
            // Compares against the label set above, so the bind screen opens only while unbound;
            // changing that label text breaks this check.
            if (text_parent_name.text == "去绑定") {
                startActivity(Intent(this, ShareBindActivity::class.java))
            }
        }

        ll_service.click {
            ChatDetailActivity.start(this)

        }

        ll_center.click {
            AppStoreActivity.start(this)
        }
        this.ll_cache_clears.click {
            val cacheUtils = CacheUtils.instance

            // Glide's disk cache must be cleared off the main thread
            try {
                // On the main thread the disk clear runs on a new thread through CacheClearTask.
                if (Looper.myLooper() === Looper.getMainLooper()) {
                    Thread(CacheClearTask(this)).start()
                } else {
                    Glide.get(this).clearDiskCache()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Glide's memory cache must be cleared on the main thread
            try {
                // Skipped entirely when not on the main thread.
                if (Looper.myLooper() === Looper.getMainLooper()) Glide.get(this).clearMemory()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs at once, without waiting for the background task started above; the label is
            // then set to zero without measuring the folder again.
            cacheUtils.clearCache(this.cacheDir.toString() + "/image_manager_disk_cache", true)
            text_cache_size.text = "0Byte"
            AppUtils.showToast("清理完成")
        }
        this.ll_version.click {
            viewModel.run {
                // Loading is shown before the request; the success and error handlers both receive
                // the view model.
                showLoading()
                NetworkClient.request(
                    "system/info",
                    SystemInfoBean::class.java,
                    RequestSystemInfoBody(getSystemGroup(), "main", ClientInfo.getApplicationUsed()),
                    SystemInfoHandler(this),
                    MineLoadErrorHandler(this)
                )
            }
        }

        val packageManager: PackageManager = SupportLibraryInstance.context.packageManager
        var packInfo: PackageInfo
        var version = ""
        try {
            // If the package lookup fails, version stays empty and the label reads "版本号 V".
            packInfo = packageManager.getPackageInfo(SupportLibraryInstance.context.packageName, 0)
            version = packInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        this.tv_version.text = "版本号 V$version"
        // Read from MyApp.systemBean when the views are bound, not when the copy is tapped.
        tv_merchant_tg.text =MyApp.systemBean.service_link
        tv_merchant_copy.click {
            val cm: ClipboardManager =
                application.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

            // The service link is both the clip label and the content, read again from
            // MyApp.systemBean at tap time.
            cm.setPrimaryClip(
                ClipData.newPlainText(
                    MyApp.systemBean.service_link,
                    MyApp.systemBean.service_link
                )
            )
            AppUtils.showToast("复制成功")
        }
    }

    companion object {
        const val ZERO_INDEX = 0

        /**
         * A null description becomes an empty string. Opening the site and downloading the apk
         * each get their own action built from this activity and bean, and the last slot is filled
         * with EmptyUnitAction.
         */
        fun showUpdateDialog(activity: SettingActivity, bean: SystemInfoBean, cancelable: Boolean) {
            UpdateDialog(
                bean.version,
                cancelable,
                bean.version_description ?: "",
                OpenSiteAction(activity, bean),
                ApkDownloadAction(activity, bean),
                EmptyUnitAction
            ).show(activity.supportFragmentManager, "updateDialog")
        }
    }
}
