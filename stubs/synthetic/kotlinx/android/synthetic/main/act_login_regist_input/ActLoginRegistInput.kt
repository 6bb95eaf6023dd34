// Stand-in for the kotlin-android-extensions synthetic properties of layout act_login_regist_input
// (Activity receiver), which the plugin would generate but cannot with Kotlin 2 (see
// README.md): one property per view id the app uses, looked up with findViewById.
package kotlinx.android.synthetic.main.act_login_regist_input

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.dratatia.median.darkwebjy.R

/**
 * Not cached, unlike the plugin's properties.
 */
val Activity.btn_loginregist_login: View
    get() = findViewById(R.id.btn_loginregist_login)

val Activity.btn_loginregist_regist: View
    get() = findViewById(R.id.btn_loginregist_regist)

val Activity.ed_login_regist_account: EditText
    get() = findViewById(R.id.ed_login_regist_account)

val Activity.ed_login_regist_pwd: EditText
    get() = findViewById(R.id.ed_login_regist_pwd)
