/*
 * Shows the current user's profile (avatar, nickname, id, sex and description) and opens the
 * editor for each field. On each resume, viewModel.loadUserInfo is called; its result reaches the
 * userInfo LiveData, and non-null values go to a new MineInfoObserver. Nickname and sex are saved
 * through dialogs with save callbacks, while avatar and description open AvatarActivity and
 * ModifyDescActivity. When updateState emits, the user info is reloaded whether the save worked or
 * not, so the views follow the stored data.
 */
package com.dratatia.median.darkwebjy.ui.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.dratatia.median.darkwebjy.ui.dialog.NicknameDialog
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel
import com.dratatia.median.darkwebjy.utils.ChooseSexDialog
import com.lljjcoder.citywheel.CityConfig
import com.qunidayede.supportlibrary.core.view.BaseViewModelActivity
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import app.common.ext.click
import common.util.AppUtils
import app.common.ext.screenWidth
import app.settings.handler.MineInfoObserver
import app.settings.handler.NicknameSaveCallback
import app.settings.handler.SexSaveCallback
import kotlinx.android.synthetic.main.frag_personalinfo.*

class MineInfoActivity : BaseViewModelActivity() {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    // Parallel to sexValues by index: "男" is "1", "女" is "2" and "不显示" is "0".
    private val sexNames = arrayListOf("男", "女", "不显示")
    private val sexValues = arrayListOf("1", "2", "0")

    // Built only on first access; PRO_CITY shows province and city wheels, starting at the preset
    // province and city.
    private val cityConfig by lazy {
        CityConfig.Builder().visibleItemsCount(7).confirTextColor("#fe2e24").confirmText("确定")
            .confirmTextSize(14).cancelTextColor("#bdbdbd").cancelText("取消").cancelTextSize(14)
            .setCityWheelType(CityConfig.WheelType.PRO_CITY).showBackground(true).visibleItemsCount(7)
            .province("浙江省").city("杭州市").district("滨江区")
            .provinceCyclic(true).cityCyclic(true).districtCyclic(true).drawShadows(true).setLineColor("#f8f8f8")
            .setLineHeigh(5).setShowGAT(true).build()
    }

    private val viewModelLazy = viewModels<MineViewModel>()
    val viewModel get() = viewModelLazy.value

    override fun getLayoutId(): Int {
        return com.dratatia.median.jyanwangnew.R.layout.frag_personalinfo
    }

    override fun getTopBarTitle(): String {
        return "编辑个人资料"
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the views from MyApp.userInfo first, so the screen is populated before
        // loadUserInfo in onResume returns fresher data.
        bindUserInfo(MyApp.userInfo)
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, coming back from AvatarActivity or ModifyDescActivity
        // refreshes the edited field.
        viewModel.loadUserInfo()
    }

    fun bindUserInfo(bean: UserInfoBean) {

        AppUtils.imageLoader(this).load(bean.img)
            .circleCrop()
            .into(civ_head)

        // 绑定头像
        civ_head.click {
            AvatarActivity.start(this)
        }
        ll_head.click {
            AvatarActivity.start(this)
        } // 点击之后可以修改 头像

        // 绑定昵称
        itv_nickname.text = bean.nickname?:""
        // The dialog's prompt holds the nickname on screen, and NicknameSaveCallback gets this
        // activity to act on after saving.
        ll_nickname.click { NicknameDialog("当前昵称："+itv_nickname.text,NicknameSaveCallback(this)).show(supportFragmentManager,"NicknameDialog") }

        // 绑定 id
        mine_id_text.text = bean.user_id?:""
        mine_copy_id.click {
            val cm = application
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The id is used both as the clip label and as the copied text.
            val mClipData = ClipData.newPlainText(mine_id_text.text, mine_id_text.text)
            cm.setPrimaryClip(mClipData)
            AppUtils.showSuccess("已复制到剪切板")
        }

        // 绑定性别
        if(bean.sex.equals("1")){
            itv_sex.text = "男"
        }else{
            if (bean.sex.equals("2")){
                itv_sex.text = "女"
            }else{
                itv_sex.text = "不公开"
            }
        }
        ll_sex.click {
            // 对话框宽高为屏幕宽度的三分之二
            val dialogWidth = screenWidth(this) * 2 / 3
            val dialog = ChooseSexDialog(this,dialogWidth,dialogWidth,SexSaveCallback(this)).apply {
                setContentView(contentViewLazy.value)
                // The dialog itself is the listener for all four choices; !! throws if any of
                // these ids is missing from its content view.
                findViewById<TextView>(R.id.tv_sex_male)!!.setOnClickListener(this)
                findViewById<TextView>(R.id.tv_sex_female)!!.setOnClickListener(this)
                findViewById<TextView>(R.id.tv_sex_private)!!.setOnClickListener(this)
                findViewById<TextView>(R.id.tv_sex_canel)!!.setOnClickListener(this)
                //设置window背景
                window?.findViewById<View>(androidx.navigation.ui.R.id.design_bottom_sheet)?.setBackgroundResource(
                    android.R.color.transparent
                )
            }
            dialog.show()
        }

        AppUtils.imageLoader(this).load(bean.img)
            .circleCrop()
            .into(civ_head)

        this.mine_id_text.text = bean.user_id
        // The description falls back to an empty string when the bean has none.
        findViewById<TextView>(R.id.itv_desc).text = bean.desc ?: ""


    }

    override fun initView() {
        // The description is edited on its own screen, and the onResume reload shows the new text
        // on return.
        findViewById<View>(R.id.ll_desc).click { startActivity(Intent(this, ModifyDescActivity::class.java)) }

        viewModel.also { viewModel ->
            viewModel.updateState.observe(this) {
                // The reload runs on both success and failure, but the toast shows only on
                // success.
                viewModel.loadUserInfo()
                if (it) {
                    AppUtils.showSuccess("修改成功")
                }
            }
            // Null values are skipped, and each non-null value gets a fresh MineInfoObserver bound
            // to this activity.
            viewModel.userInfo.observe(this) { it?.let(MineInfoObserver(this)::onChanged) }
        }
    }
}
