package app.web.nav

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.web.WebFragment

/**
 * A web page inside the app ("url" extra, titled by "title"), shown by a WebFragment. Links open
 * in the page; the back key goes back through the page's history before it leaves
 * (WebBackRunnable), the title bar's back leaves at once (ActivityBackRunnable).
 */
class WebActivity : MyThemeActivity<Any>() {

    companion object {
        fun start(context: Context, url: String, title: String = "") {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra("url", url).putExtra("title", title))
        }
    }

    private val page = WebFragment()

    val webView: WebView get() = page.webView

    /** The screen that a back leaves: this one. */
    val hostActivity: Activity get() = this

    override fun getLayoutId(): Int = R.layout.act_web

    override fun getTopBarTitle(): String = intent.getStringExtra("title") ?: ""

    override fun initView() {
        // The arguments go on before the transaction, so the fragment has them when created; a
        // missing extra gives a null url.
        page.arguments = Bundle().apply { putString("KEY_URL", intent.getStringExtra("url")) }
        // commitNow runs the transaction at once, so the fragment is added before initView
        // returns.
        supportFragmentManager.beginTransaction().replace(R.id.fr_container, page).commitNow()
        findViewById<View>(R.id.btn_titleBack).setOnClickListener { ActivityBackRunnable(this).run() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys other than back keep the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        WebBackRunnable(this).run()
        // Returning true consumes the back key, so the default back never runs; WebBackRunnable
        // decides whether to leave.
        return true
    }
}
