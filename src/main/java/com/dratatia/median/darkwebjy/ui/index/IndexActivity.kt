/*
 * Hosts the main screen: a ViewPager of six fragments driven by a bottom radio group, plus a
 * lock-screen redirect, launch ads and back-key handling. onCreate registers the server manager
 * and opens the unlock screen when a lock password is stored. It then requests user info, wires
 * the adapter and both navigation listeners, and shows a layer ad or the notice while
 * MyApp.isLaunched is false. Tab changes arrive as EventBus events (registered in onStart,
 * unregistered in onDestroy) or through a new intent, and both paths end in selectTab or a direct
 * currentItem change. The back key exits only on a second press within two seconds, unless a
 * nested web page can go back first.
 */
package com.dratatia.median.darkwebjy.ui.index

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.image.DrawableLoadCallback
import app.image.DrawableRequestListener
import app.mine.callbacks.UserInfoCallback
import app.network.NetworkClient
import app.ui.index.listeners.AdDialogDelayTask
import app.ui.index.listeners.RadioTabCheckListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.event.EventChangeTab
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.dratatia.median.darkwebjy.bean.response.home.AdBean
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.dialog.NoticeDialog
import com.dratatia.median.darkwebjy.ui.index.darkplay.DarkCHomeFragment
import com.dratatia.median.darkwebjy.ui.index.found.FoundFragment
import com.dratatia.median.darkwebjy.ui.index.home.HomeFragment
import com.dratatia.median.darkwebjy.ui.index.post.PostHomeFragment
import com.dratatia.median.darkwebjy.ui.mine.MineFragment
import com.dratatia.median.darkwebjy.ui.settings.UnlockActivity
import com.dratatia.median.darkwebjy.ui.web.WebFragment
import com.dratatia.median.jyanwangnew.R as AppR
import com.qunidayede.service.ServerManager
import kotlinx.android.synthetic.main.activity_index.*
import com.qunidayede.supportlibrary.SupportLibraryInstance
import common.toast.ToastHelper
import common.util.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.system.exitProcess

/**
 * vp_content, rg_nav and the other views used below come from the activity_index layout through
 * synthetic accessors, so they are only usable once that layout is the content view.
 */
class IndexActivity : MyThemeActivity<IndexViewModel>() {

    companion object {
        /**
         * Both extras are always put, so a null entity is stored as a null extra. onNewIntent
         * ignores intents whose home_tab is null, which means selectMine has no effect there on
         * its own.
         */
        fun start(context: Context, entity: EventChangeTab? = null, selectMine: Boolean = false) {
            val intent = Intent(context, IndexActivity::class.java).apply {
                this.putExtra("home_tab", entity)
                this.putExtra("mine_tab", selectMine)
            }
            context.startActivity(intent)
        }
    }

    /**
     * This order fixes the page indexes that BottomNavListener maps to radio ids and that
     * selectTab receives as tabIndex. Indexes 0 to 2 are HomeFragment with "normal", "deep" and
     * "dark", 3 is PostHomeFragment, 4 is DarkCHomeFragment and 5 is MineFragment. That is why
     * onNewIntent uses size - 1 for the mine page. The list is lazy, so it is built on first
     * access in onCreate.
     */
    val fragments: ArrayList<Fragment> by lazy {
        arrayListOf<Fragment>(
            HomeFragment.newInstance("normal", BottomTab.HomeTab, AppR.drawable.bg_home_surface, AppR.drawable.indicator_home_top_tab),
            HomeFragment.newInstance("deep", BottomTab.Tab2, AppR.drawable.bg_home_deep, AppR.drawable.indicator_home_top_tab),
            HomeFragment.newInstance("dark", BottomTab.Tab3, AppR.drawable.bg_home_dark, AppR.drawable.img_tab_blood),
            PostHomeFragment().apply {
                // These two fragments get their tab, background and indicator through arguments
                // under the keys bottom_tab, bg and indicator, rather than through a newInstance
                // factory.
                arguments = Bundle().apply {
                    putParcelable("bottom_tab", BottomTab.Tab4)
                    putInt("bg", AppR.drawable.bg_commity)
                    putInt("indicator", AppR.drawable.indicator_home_top_tab)
                }
            },
            DarkCHomeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("bottom_tab", BottomTab.Tab5)
                    putInt("bg", AppR.drawable.bg_home_dark)
                    putInt("indicator", AppR.drawable.indicator_home_top_tab)
                }
            },
            MineFragment()
        )
    }
    /**
     * Started in initData, registered in onCreate and unregistered in onDestroy.
     */
    val serverManager: ServerManager by lazy { ServerManager(this) }
    /**
     * onCreate sets adCount from layer_ad.size and shows the entry at currentAdPosition, which
     * starts at 0.
     */
    var currentAdPosition = 0
    var adCount = 0
    val pagerAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(
            supportFragmentManager, fragments
        )
    }
    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and shows the toast.
     */
    private var lastBackPressTime = 0L

    private val viewModel: IndexViewModel by viewModels()

    override fun initData() {
        serverManager.start()
    }

    override fun getLayoutId(): Int {
        return AppR.layout.activity_index
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A true KEY_VERIFICATION_OK stores an empty lock password, which onCreate's isEmpty check
        // treats as no lock. A null result intent or a false flag leaves the password unchanged.
        if (requestCode == 10020) {
            data?.let {
                val verificationOK = it.getBooleanExtra("KEY_VERIFICATION_OK", false)
                if (verificationOK) {
                    // 验证通过后清除锁屏密码
                    val editor = SupportLibraryInstance.context
                        .getSharedPreferences("default_storage", Context.MODE_PRIVATE).edit()
                    editor.putString("lock_pass_word", "")
                    editor.commit()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serverManager.register()
        // 已设置锁屏密码时先进入解锁页
        val lockPassword = SupportLibraryInstance.context
            .getSharedPreferences("default_storage", Context.MODE_PRIVATE)
            .getString("lock_pass_word", "")!!
        // startActivity returns at once, so the pager, listeners and requests below are still set
        // up underneath the unlock screen.
        if (!TextUtils.isEmpty(lockPassword)) {
            startActivity(
                Intent(this, UnlockActivity::class.java).apply {
                    putExtra("forVerification", false)
                }
            )
        }
        // Fired without waiting; nothing below uses its result directly.
        NetworkClient.request("user/info", UserInfoBean::class.java, success = UserInfoCallback)
        // Setting the limit to the full fragment count keeps all six pages alive while the user
        // swipes, so each keeps its views and state.
        vp_content.offscreenPageLimit = fragments.size
        vp_content.adapter = pagerAdapter
        vp_content.addOnPageChangeListener(BottomNavListener(this))
        rg_nav.setOnCheckedChangeListener(RadioTabCheckListener(this))
        // The listener is attached first so that it receives this initial check if the check
        // changes the selected id.
        rg_nav.check(AppR.id.rad_surface)

        // 显示启动广告或公告
        if (!MyApp.isLaunched) {
            MyApp.isLaunched = true
            // A null layer_ad shows the notice instead, and a non-null but empty list shows
            // neither. Example: a layer_ad of three ads sets adCount to 3 and shows data[0].
            if (MyApp.systemBean.layer_ad == null) {
                showNoticeDialog()
            } else {
                val data = MyApp.systemBean.layer_ad
                if (data != null) {
                    adCount = MyApp.systemBean.layer_ad.size
                    if (adCount != 0) {
                        showLayerAd(data[currentAdPosition])
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serverManager.unRegister()

        // Balances the registration in onStart, whose isRegistered check avoids registering twice
        // when the activity restarts without being destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because selectTab changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventChangeTab(eventChangeTab: EventChangeTab) {
        selectTab(eventChangeTab)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every back press returns true, so the system never handles back here. Other keys go to
        // the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            var exit = true
            var fragment = pagerAdapter.getFragment(vp_content.currentItem)
            if (fragment is FoundFragment) {
                // Looks one level deeper: the fragment's own vp_content pager gives the active
                // child. Only a WebFragment with history consumes the press.
                fragment = fragment.pagerAdapter.getFragment(fragment.view?.findViewById<ViewPager>(R.id.vp_content)!!.currentItem)

                if (fragment is WebFragment) {
                    if (fragment.webView.canGoBack()) {
                        fragment.webView.goBack()
                        exit = false
                    }
                }
            }
            if (exit){
                // Example: presses at 10,000 ms and 11,500 ms. The first is more than 2000 ms
                // after the stored 0 and shows the toast. The second comes 1,500 ms later and
                // exits.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    ToastHelper.normal(this, "再按一次退出程序").show()
                    lastBackPressTime = System.currentTimeMillis()
                } else {
                    // finishAffinity closes this task's activities, and exitProcess then ends the
                    // process. killProcess runs only if exitProcess throws.
                    ActivityCompat.finishAffinity(this)
                    try {
                        exitProcess(0)
                    } catch (e: Exception) {
                        try {
                            android.os.Process.killProcess(android.os.Process.myPid())
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // The cast expects the EventChangeTab that start() stores under home_tab.
            if (intent.getSerializableExtra("home_tab") != null) {
                val eventChangeTab =
                    intent.getSerializableExtra("home_tab") as EventChangeTab
                val selectMine = intent.getBooleanExtra("mine_tab", false)
                if (selectMine) {
                    vp_content.currentItem = fragments.size - 1
                } else {
                    selectTab(eventChangeTab)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Moves the outer pager to tabIndex. For a HomeFragment it then finds the first mainMenus
     * entry whose id equals tabId and moves that fragment's inner vp_content pager to the entry's
     * position. With no match, or for another fragment type, only the outer page changes. Example:
     * tabIndex 1 with tabId matching the third menu entry selects inner page 2.
     */
    fun selectTab(eventChangeTab: EventChangeTab) {
        vp_content.currentItem = eventChangeTab.tabIndex
        val fragment = pagerAdapter.getFragment(eventChangeTab.tabIndex)
        if (fragment is HomeFragment) {
            val tabId = eventChangeTab.tabId
            for ((i, entity) in fragment.mainMenus.withIndex()) {
                if (TextUtils.equals(entity.id, tabId)) {
                    fragment.view?.findViewById<ViewPager>(R.id.vp_content)!!.currentItem = i
                    return
                }
            }
        }
    }

    fun showLayerAd(adBean: AdBean) {
        // Ads with a null or empty id are skipped, and a null content becomes an empty image URL.
        if (TextUtils.isEmpty(adBean.id)) {
            return
        }
        val photoUrl = adBean.content ?: ""

        val target: DrawableLoadCallback = object : DrawableLoadCallback() {
            override fun onLoaded(resource: Drawable) {
                // submit() loads in the background, so the ready callback can arrive off the main
                // thread. That is why showing the ad is posted back through runOnUiThread.
                runOnUiThread(AdDialogDelayTask(this@IndexActivity, resource, adBean))
            }

            override fun onFailed() {
                AppUtils.showToast("活动图片加载失败")
            }
        }

        // The request uses full disk caching. Any exception while building or submitting it is
        // printed and not rethrown.
        try {
            val options = RequestOptions()
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
            val builder: RequestBuilder<Drawable> = Glide.with(this)
                .applyDefaultRequestOptions(options)
                .asDrawable()
                .load(photoUrl).listener(DrawableRequestListener(target))
            builder.submit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showNoticeDialog() {
        // Returns without showing anything when systemBean.notice is null.
        val notice = MyApp.systemBean.notice ?: return
        val content = notice.content
        val noticeDialog = NoticeDialog(content)
        noticeDialog.show(supportFragmentManager, "noticeDialog")
    }
}
