/*
 * Drives the Mine screens under Robolectric with seed user 1001 ("demo") from BackendRule: the
 * voucher QR dialog, nickname, bio, sex and avatar editing, login and registration, phone binding,
 * account recovery from a voucher, the settings page and the gesture app lock. Most tests act
 * through the views, then poll while calling loadUser on each pass and read MyApp.userInfo. Where
 * a flow waits on another activity's result, the test joins the two itself: the intent from
 * nextStartedActivityForResult builds the second activity, and receiveResult passes its result
 * intent back.
 */
package com.dratatia.median.darkwebjy.ui.settings

import com.dratatia.median.darkwebjy.BackendRule
import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.settings.handler.AppLockGestureListener
import app.settings.handler.AvatarPictureSelectCallback
import app.settings.handler.UnlockGestureListener
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.click
import com.dratatia.median.darkwebjy.latestToast
import com.dratatia.median.darkwebjy.loadUser
import com.dratatia.median.darkwebjy.ui.accountvoucher.FindActivity
import com.dratatia.median.darkwebjy.ui.appstore.AppStoreActivity
import com.dratatia.median.darkwebjy.ui.index.found.AppListFragment
import com.dratatia.median.darkwebjy.ui.accountvoucher.ScanActivity
import com.dratatia.median.darkwebjy.ui.dialog.FindDialog
import com.dratatia.median.darkwebjy.ui.dialog.IdcardDialog
import com.dratatia.median.darkwebjy.ui.dialog.NicknameDialog
import com.dratatia.median.darkwebjy.ui.dialog.UpdateDialog
import com.dratatia.median.darkwebjy.ui.index.IndexActivity
import com.dratatia.median.darkwebjy.ui.mine.MineFragment
import com.dratatia.median.darkwebjy.utils.ChooseSexDialog
import com.dratatia.median.darkwebjy.waitUntil
import com.luck.picture.lib.entity.LocalMedia
import com.qunidayede.supportlibrary.SupportLibraryInstance
import common.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Mine's profile, account and settings screens against the stand-in backend (user 1001, "demo"). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h2000dp")
class SettingsTest {

    @get:Rule
    val backend = BackendRule()

    private val server get() = backend.server

    /**
     * Reads the saved pattern from the "default_storage" preferences under "lock_pass_word",
     * giving "" when the key is missing; the tests expect "" when no pattern is stored.
     */
    private fun lockPassword() = SupportLibraryInstance.context
        .getSharedPreferences("default_storage", Context.MODE_PRIVATE).getString("lock_pass_word", "")

    @Test
    fun theVoucherDialogShowsTheUsersVoucherAndSavesIt() {
        // A bare AppCompatActivity hosts the dialog, so it is shown outside any app screen.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = IdcardDialog().also { it.show(host.supportFragmentManager, "IdcardDialog") }
        // Idling the main looper lets the dialog's fragment transaction run, so its QR image is
        // set before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val qr = (dialog.contentView.findViewById<ImageView>(R.id.iv_qrcode_cardid).drawable as BitmapDrawable).bitmap
        val scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        // The dialog's QR is decoded with the scan screen's own captureHelper, and it holds the
        // user's voucher text.
        assertEquals("voucher-demo-1001", scan.captureHelper.decode(qr))
        // Saving writes the image to shared storage, so the storage permissions are granted first.
        shadowOf(host.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(dialog.contentView.findViewById(R.id.btn_save_cardid))
        assertEquals("保存成功", latestToast())
        // This only checks that the media query returns a cursor.
        host.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null).use { assertNotNull(it) }
    }

    @Test
    fun nicknameBioAndSexAreEditedAndAnEmptyNicknameIsRefused() {
        val info = Robolectric.buildActivity(MineInfoActivity::class.java).setup().get()
        click(info.findViewById(R.id.ll_nickname))
        val dialog = info.supportFragmentManager.findFragmentByTag("NicknameDialog") as NicknameDialog
        val submit = dialog.contentView.findViewById<android.view.View>(R.id.btn_submit_aichangeface_video)
        // With the field still empty, submitting is refused with 请输入昵称 (enter a nickname).
        click(submit)
        assertEquals("请输入昵称", latestToast())
        dialog.contentView.findViewById<EditText>(R.id.et_content).setText("新昵称")
        click(submit)
        // A second MineInfoActivity opens the dialog and is then recreated, and the NicknameDialog
        // does not come back after recreation.
        val shown = Robolectric.buildActivity(MineInfoActivity::class.java).setup()
        click(shown.get().findViewById(R.id.ll_nickname))
        shown.recreate()
        assertNull(shown.get().supportFragmentManager.findFragmentByTag("NicknameDialog"))
        click(info.findViewById(R.id.ll_sex))
        // The sex picker is a dialog rather than a tagged fragment, so it is found through
        // ShadowDialog.
        val sex = ShadowDialog.getLatestDialog() as ChooseSexDialog
        // Choosing female is stored as sex "2", which is checked below.
        click(sex.findViewById<TextView>(R.id.tv_sex_female)!!)
        val desc = Robolectric.buildActivity(ModifyDescActivity::class.java).setup().get()
        desc.findViewById<EditText>(R.id.et_content).setText("我的签名")
        click(desc.findViewById(R.id.submit))
        // All three edits are checked together, reloading the user on each poll until all of them
        // show.
        waitUntil("the three changes") {
            loadUser(); MyApp.userInfo.nickname == "新昵称" && MyApp.userInfo.sex == "2" && MyApp.userInfo.desc == "我的签名"
        }
    }

    @Test
    fun theAvatarIsAPresetOneOrAnUpload() {
        val activity = Robolectric.buildActivity(AvatarActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_content)
        // Polls until the preset avatars have loaded into the grid.
        waitUntil("the preset avatars") { (grid.adapter?.itemCount ?: 0) > 1 }
        val save = activity.findViewById<android.view.View>(R.id.btn_submit_aichangeface_video)
        click(save)
        // Saving with no avatar chosen is refused with a toast.
        assertEquals("请选择头像", latestToast())
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        click(save)
        // Choosing the item at position 2 saves the full URL of /img/avatar/2.png on the server.
        waitUntil("the preset avatar") { loadUser(); MyApp.userInfo.img == "${server.rootUrl}/img/avatar/2.png" }
        val upload = Robolectric.buildActivity(AvatarActivity::class.java).setup().get()
        // A three-byte temporary file is handed to the picker callback as the chosen image, with
        // both realPath and path set to it.
        val file = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        AvatarPictureSelectCallback(upload).onResult(mutableListOf(LocalMedia().apply { realPath = file.path; path = file.path }))
        // The uploaded avatar's URL begins with the server's /upload/ path, and orEmpty stops a
        // null img from throwing.
        waitUntil("the uploaded avatar") { loadUser(); MyApp.userInfo.img.orEmpty().startsWith("${server.rootUrl}/upload/") }
    }

    @Test
    fun loginRefusesAWrongPasswordThenRegistersAndLogsIn() {
        val activity = Robolectric.buildActivity(LoginRegistActivity::class.java).setup().get()
        val account = activity.findViewById<EditText>(R.id.ed_login_regist_account)
        val password = activity.findViewById<EditText>(R.id.ed_login_regist_pwd)
        account.setText("demo")
        password.setText("wrong")
        click(activity.findViewById(R.id.btn_loginregist_login))
        // The existing account "demo" with a wrong password is refused with a toast.
        waitUntil("the refusal") { latestToast() == "账号或密码错误" }
        account.setText("newcomer")
        password.setText("pass1234")
        click(activity.findViewById(R.id.btn_loginregist_regist))
        // Registering finishes the login activity, and the new account then becomes the current
        // user.
        waitUntil("the new account") { activity.isFinishing }
        waitUntil("the new user") { loadUser(); MyApp.userInfo.account_name == "newcomer" }
    }

    @Test
    fun aPhoneIsBoundWithTheTextedCode() {
        val activity = Robolectric.buildActivity(PhoneActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_phone).setText("13800001111")
        click(activity.findViewById(R.id.tv_send_code))
        // smsCode reads the code the server issued for that number, so the test waits until one
        // exists.
        waitUntil("the code") { server.smsCode("13800001111") != null }
        // A code the server did not issue is tried first and must be refused.
        activity.findViewById<EditText>(R.id.et_code).setText("000000")
        click(activity.findViewById(R.id.btn_bind_phone))
        waitUntil("the refusal") { latestToast() == "验证码错误" }
        // The code the server issued binds the phone.
        activity.findViewById<EditText>(R.id.et_code).setText(server.smsCode("13800001111"))
        click(activity.findViewById(R.id.btn_bind_phone))
        waitUntil("the phone") { loadUser(); MyApp.userInfo.phone == "13800001111" }
    }

    @Test
    fun theAccountIsRecoveredFromAVoucherImage() {
        val find = Robolectric.buildActivity(FindActivity::class.java).setup().get()
        click(find.findViewById(R.id.btnAccount))
        (find.supportFragmentManager.findFragmentByTag("findDialog") as FindDialog).choose(1)
        val scanIntent = shadowOf(find).nextStartedActivityForResult
        val scan = Robolectric.buildActivity(ScanActivity::class.java, scanIntent.intent).setup().get()
        // The QR is made from creator 2001's voucher text, and decoding it sets the scan
        // activity's result intent.
        scan.captureHelper.decode(AppUtils.createQrCode("voucher-creator-2001", 300, 300)!!)
        // Robolectric does not pass results between activities built separately, so the scan
        // result is handed back to FindActivity by hand.
        shadowOf(find).receiveResult(scanIntent.intent, Activity.RESULT_OK, shadowOf(scan).resultIntent)
        waitUntil("the recovery") { latestToast() == "找回成功" }
        loadUser()
        // Recovery switches the current user from 1001 to 2001.
        assertEquals("2001", MyApp.userInfo.user_id)
    }

    @Test
    fun settingsCopyTheIdClearTheCacheOpenServiceAndAppsAndDownloadTheUpdate() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        click(activity.findViewById(R.id.mine_copy_id))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy ID puts the account name "demo" on the clipboard.
        assertEquals("demo", clipboard.primaryClip!!.getItemAt(0).text.toString())
        click(activity.findViewById(R.id.ll_cache_clears))
        // After the cache is cleared the size reads 0Byte.
        assertEquals("0Byte", activity.findViewById<TextView>(R.id.text_cache_size).text)
        click(activity.findViewById(R.id.ll_service))
        assertEquals("com.dratatia.median.darkwebjy.ui.chat.ChatDetailActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        click(activity.findViewById(R.id.ll_center))
        // The app centre's started intent is used to build AppStoreActivity, whose AppListFragment
        // loads three apps.
        val store = Robolectric.buildActivity(AppStoreActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val apps = store.supportFragmentManager.fragments.filterIsInstance<AppListFragment>().single()
        waitUntil("the app centre") { apps.adapter.data.size == 3 }
        click(activity.findViewById(R.id.ll_version))
        waitUntil("the update dialog") { activity.supportFragmentManager.findFragmentByTag("updateDialog") != null }
        val update = activity.supportFragmentManager.findFragmentByTag("updateDialog") as UpdateDialog
        click(update.dialog!!.findViewById(R.id.iv_download))
        val apk = File(MyApp.instance.getExternalFilesDir("apk"), "new.apk")
        // The package is written as new.apk in the app's external "apk" folder, and the test waits
        // for its content and for a toast.
        waitUntil("the package") { apk.exists() && apk.readText() == "stand-in update package" && latestToast() != null }
    }

    @Test
    fun aFailedUpdateDownloadClosesItsProgressDialog() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        click(activity.findViewById(R.id.ll_version))
        waitUntil("the update dialog") { activity.supportFragmentManager.findFragmentByTag("updateDialog") != null }
        val update = activity.supportFragmentManager.findFragmentByTag("updateDialog") as UpdateDialog
        // The server is stopped only after the update dialog has loaded, so it is the download
        // that fails.
        server.stop()
        click(update.dialog!!.findViewById(R.id.iv_download))
        // The latest dialog just after the click is the download's progress dialog, which must
        // close while the failure toast shows.
        val progress = ShadowDialog.getLatestDialog()
        waitUntil("the failure told") { !progress.isShowing && latestToast() == "下载失败，请重试" }
    }

    @Test
    fun theAppLockIsSetAskedForAtTheNextStartAndCleared() {
        val set = Robolectric.buildActivity(SetAppLockActivity::class.java).setup().get()
        // The gesture listener is called directly instead of drawing on the lock view.
        val listener = AppLockGestureListener(set)
        // Connecting 2 points when 4 are needed shows the minimum hint.
        listener.onConnectCountUnmatched(2, 4)
        assertEquals("最少连接4个点", set.findViewById<TextView>(R.id.tv_setting_hint).text)
        listener.onFirstPasswordFinished(listOf(0, 1, 2, 5))
        // A failed confirmation stores nothing.
        listener.onSetPasswordFinished(false, null)
        assertEquals("", lockPassword())
        listener.onSetPasswordFinished(true, listOf(0, 1, 2, 5))
        // A matching confirmation stores the pattern as the list's toString form.
        assertEquals("[0, 1, 2, 5]", lockPassword())
        val index = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        // With a pattern stored, starting IndexActivity opens UnlockActivity first.
        assertEquals(UnlockActivity::class.java.name, shadowOf(index).nextStartedActivity.component!!.className)
        // Clearing it from Mine asks for the pattern first: a wrong one is refused.
        val mine = index.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        click(mine.requireView().findViewById(R.id.ll_mine_app_lock))
        val verify = shadowOf(index).nextStartedActivityForResult
        val unlock = Robolectric.buildActivity(UnlockActivity::class.java, verify.intent).setup().get()
        // A wrong gesture shows a hint that begins with 还有, followed by the tries that are left.
        UnlockGestureListener(unlock).onGestureFinished(false)
        assertTrue(unlock.findViewById<TextView>(R.id.tv_hint).text.startsWith("还有"))
        UnlockGestureListener(unlock).onGestureFinished(true)
        // The unlock result is passed back to IndexActivity by hand, and only after that is the
        // stored pattern cleared.
        shadowOf(index).receiveResult(verify.intent, Activity.RESULT_OK, shadowOf(unlock).resultIntent)
        assertEquals("", lockPassword())
    }
}
