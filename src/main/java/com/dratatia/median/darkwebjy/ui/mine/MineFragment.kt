/*
 * Builds the "mine" screen: a banner carousel from the app's system config, a placeholder avatar
 * chosen by the app label, and user info pushed from MineViewModel into MineUserInfoObserver. Most
 * rows only start another activity or dialog. The app-lock row reads a saved pattern to decide
 * between setting and verifying it. initView wires the views and initData sets up pull-to-refresh
 * and scroll listeners. onResume reloads user info, so the observer registered in initView gets
 * fresh data each time the screen comes back to the front. A one-time flag in the
 * "default_storage" preferences shows IdcardDialog the first time a child fragment attaches.
 */
package com.dratatia.median.darkwebjy.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.web.nav.WebActivity
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.core.MyThemeViewModelFragment
import com.dratatia.median.darkwebjy.ui.appstore.AppStoreActivity
import com.dratatia.median.darkwebjy.ui.chat.ChatDetailActivity
import com.dratatia.median.darkwebjy.ui.chat.NewsCenterActivity
import com.dratatia.median.darkwebjy.ui.dialog.IdcardDialog
import com.dratatia.median.darkwebjy.ui.download.DownloadActivity
import com.dratatia.median.darkwebjy.ui.index.home.child.CreaterApplyActivity
import com.dratatia.median.darkwebjy.ui.mine.favority.FavoriteAndHistoryActivity
import com.dratatia.median.darkwebjy.ui.post.MyPostListActivity
import com.dratatia.median.darkwebjy.ui.search.UnlockWithBuyActivity
import com.dratatia.median.darkwebjy.ui.settings.AccountCardIdActivity
import com.dratatia.median.darkwebjy.ui.settings.MineInfoActivity
import com.dratatia.median.darkwebjy.ui.settings.SetAppLockActivity
import com.dratatia.median.darkwebjy.ui.settings.SettingActivity
import com.dratatia.median.darkwebjy.ui.settings.UnlockActivity
import com.dratatia.median.darkwebjy.ui.share.ShareActivity
import com.dratatia.median.darkwebjy.ui.vip.BuyActivity
import com.dratatia.median.darkwebjy.ui.vip.ExchangeActivity
import com.dratatia.median.darkwebjy.ui.wallet.RechargeActivity
import com.dratatia.median.darkwebjy.utils.banner.BannerAdapterImp
import com.dratatia.median.darkwebjy.view.PostAiTypeDialog
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import com.youth.banner.indicator.RectangleIndicator
import app.mine.callbacks.MineBannerClickListener
import app.mine.callbacks.MineRefreshListener
import app.mine.callbacks.MineScrollListener
import app.mine.callbacks.MineUserInfoObserver
import app.mine.callbacks.BannerPageChangeListener
import common.util.AppUtils
import app.common.ext.click
import kotlinx.coroutines.Job
import com.qunidayede.supportlibrary.SupportLibraryInstance
import kotlinx.android.synthetic.main.frag_mine.*

class MineFragment : MyThemeViewModelFragment() {

    var aiTypeDialog: PostAiTypeDialog? = null
    var scope: Job? = null

    // Runs for every child fragment that attaches. The flag defaults to true, so only the first
    // attach ever shows IdcardDialog. The flag is written as false synchronously before show().
    // The dialog attaching as a child then calls back into this method, but it reads false and
    // does not show a second dialog.
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        val preferences = SupportLibraryInstance.context.getSharedPreferences(
            "default_storage",
            Context.MODE_PRIVATE
        )
        val saveAccount = preferences.getBoolean("save_account", true)
        if (saveAccount) {
            preferences.edit(commit = true) {
                putBoolean("save_account", false)
            }
            val idcardDialog = IdcardDialog()
            idcardDialog.show(childFragmentManager, "IdcardDialog")
        }
    }

    companion object {
        const val defaultType = 0
    }

    // Scoped to this fragment. getViewModel hands the same instance to the base class, so the base
    // class and the observers set here share one model.
    val mineViewModel: MineViewModel by viewModels()
    // Read once, on first use in initView. Later changes to MyApp.systemBean are not seen by this
    // fragment instance.
    val banners by lazy { MyApp.systemBean.my_index_banner }

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    override fun initView() {
        if (!banners.isNullOrEmpty()) {
            banner_parent.visibility = View.VISIBLE
            // Touch interception is on only when there is more than one page: a list of 1 gives
            // false, and a list of 2 or more gives true.
            banner.setIntercept(banners.size != 1)
            banner.addBannerLifecycleObserver(this)
            // The adapter gets only each banner's content string. The click listener gets the
            // banner and this fragment.
            banner.setAdapter(
                BannerAdapterImp(
                    banner.context,
                    banners.map { it.content },
                    ratio = 0.0,
                    scaleType = ImageView.ScaleType.CENTER_CROP
                )
            )
            banner.setOnBannerListener(MineBannerClickListener(banner, this))
            banner.setIndicator(RectangleIndicator(banner.context))
            banner.addOnPageChangeListener(BannerPageChangeListener())
            // Started only after the adapter, listeners and indicator are attached.
            banner.start()
        } else {
            banner_parent.visibility = View.GONE
        }


        val ctx = SupportLibraryInstance.context
        // Starts as "", so if the package lookup fails, the default avatar placeholder is used.
        var label: String? = ""
        try {
            val pm = ctx.packageManager
            val applicationInfo = pm.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
            label =
                pm.getApplicationLabel(applicationInfo) as String?
        } catch (e: PackageManager.NameNotFoundException) {
            // 取不到应用名时使用默认头像
        }
        // For example, a label "91abc" loads the _91 placeholder. A null label or any other text
        // loads the plain circle placeholder.
        if (label?.startsWith("91") == true) {
            AppUtils.imageLoader(this).load(R.drawable.ic_place_holder_circle_91).dontAnimate().into(civ_head_mine)
        } else {
        AppUtils.imageLoader(this).load(R.drawable.ic_place_holder_circle).dontAnimate().into(civ_head_mine)
        }

        // Bound to this fragment's lifecycle. Values arrive after loadUserInfo is called in
        // onResume.
        mineViewModel.userInfo.observe(this, MineUserInfoObserver(this))

        //个人信息
        ll_mine_info.click {
            val context = requireContext()
            context.startActivity(Intent(context, MineInfoActivity::class.java))
        }

        //开通会员
        rl_goVip.click {
            BuyActivity.start(requireContext())
        }
        //充值
        rl_goRecharge.click {
            RechargeActivity.start(requireContext())
        }
        account_setting.click {
            val context = requireContext()
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
        ll_mine_exchange.click {
            val context = requireContext()
            context.startActivity(Intent(context, ExchangeActivity::class.java))
        }

        ll_mine_favorite.click {
            FavoriteAndHistoryActivity.start(requireContext(), "favorite")
        }
        ll_mine_bought_new.click {
            UnlockWithBuyActivity.start(requireContext(), 0)
        }
        ll_mine_cache_.click {
            val context = requireContext()
            context.startActivity(Intent(context, DownloadActivity::class.java))
        }
        ll_mine_history.click {
            FavoriteAndHistoryActivity.start(requireContext(), "history")
        }
        requireView().findViewById<View>(R.id.ll_mine_news).click {
            startActivity(Intent(requireContext(), NewsCenterActivity::class.java))
        }
        // The app lock: set a pattern, or, when one is set, verify it (the host clears the lock
        // on a verified result, request 10020).
        requireView().findViewById<View>(R.id.ll_mine_app_lock).click {
            // Read fresh on every tap, so a pattern saved in SetAppLockActivity counts on the next
            // tap. A missing or empty value leads to setting up a new one.
            val lock = SupportLibraryInstance.context.getSharedPreferences("default_storage", Context.MODE_PRIVATE)
                .getString("lock_pass_word", "")
            if (lock.isNullOrEmpty()) {
                SetAppLockActivity.start(requireContext())
            } else {
                // Started through the activity, so the result for 10020 goes to the host
                // activity's onActivityResult, not to this fragment.
                requireActivity().startActivityForResult(
                    Intent(requireContext(), UnlockActivity::class.java).putExtra("forVerification", true), 10020
                )
            }
        }
        ll_mine_account_.click {
            val context = requireContext()
            context.startActivity(Intent(context, AccountCardIdActivity::class.java))
        }
        ll_mine_share.click {
            ShareActivity.start(requireContext())
        }
        ll_mine_onlineservice.click {
            ChatDetailActivity.start(requireContext())
        }

        ll_mine_posted_.click {
            val context = requireContext()
            // The post type is set on MyPostListActivity's class-level field before launch, not
            // put in the Intent. Here it is 0.
            MyPostListActivity.postType = 0
            context.startActivity(Intent(context, MyPostListActivity::class.java))
        }
        ll_mine_video.click {
            val context = requireContext()
            context.startActivity(Intent(context, MyVideosActivity::class.java))
        }
        ll_creater_center.click {
            val context = requireContext()
            context.startActivity(Intent(context, CreaterApplyActivity::class.java))
        }
        ll_mine_ai_post.click {
            // Built on the first tap only and then reused. setFragment rebinds it to this fragment
            // on every tap. show() is called only when the dialog is not already showing, so
            // repeated taps do not stack dialogs.
            if (aiTypeDialog == null){
                aiTypeDialog = PostAiTypeDialog.showPostTypeDialog(requireActivity(), this)
            }
            aiTypeDialog!!.setFragment(this)
            if (aiTypeDialog?.isShowing == false) aiTypeDialog?.show()
        }
        mine_chat_ll.click {
            // A missing service link becomes an empty string rather than null: an empty page.
            WebActivity.start(requireContext(), MyApp.systemBean.service_link?:"", "商务合作")
        }
        mine_app_ll.click {
            AppStoreActivity.start(requireContext())
        }
    }


    // View.setOnScrollChangeListener, used below, needs API 23 (M).
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initData() {
        // The listener gets this fragment. Auto load-more is turned off, so loading happens only
        // through the refresh listener.
        main_refresh_layout_new.setOnRefreshListener(MineRefreshListener(this))
        main_refresh_layout_new.setEnableScrollContentWhenLoaded(true)
        main_refresh_layout_new.setEnableAutoLoadMore(false)//关闭自动加载

        // MineScrollListener is passed as a single object, not created per fragment.
        scroll_mine.setOnScrollChangeListener(MineScrollListener)
    }

    // Supplies the layout whose views the synthetic properties above refer to.
    override fun getLayoutId(): Int {
        return R.layout.frag_mine
    }

    override fun getViewModel(): BaseViewModel {
        return mineViewModel
    }


    override fun onResume() {
        super.onResume()

        // Called on every resume, so user info changed in screens such as BuyActivity,
        // RechargeActivity or MineInfoActivity shows up when the user returns.
        mineViewModel.loadUserInfo()

    }

}
