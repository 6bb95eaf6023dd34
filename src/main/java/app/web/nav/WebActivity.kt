package app.web.nav

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

/**
 * A web page inside the app ("url" extra, titled by "title"). Links open in the page; the back
 * key goes back through the page's history before it leaves (WebBackRunnable), the title bar's
 * back leaves at once (ActivityBackRunnable).
 */
class WebActivity : MyThemeActivity<Any>() {

    companion object {
        fun start(context: Context, url: String, title: String = "") {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra("url", url).putExtra("title", title))
        }
    }

    lateinit var webView: WebView

    /** The screen that a back leaves: this one. */
    val hostActivity: Activity get() = this

    override fun getLayoutId(): Int = R.layout.act_web

    override fun getTopBarTitle(): String = intent.getStringExtra("title") ?: ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        webView = WebView(this)
        findViewById<FrameLayout>(R.id.web_container).addView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url") ?: "")
        findViewById<View>(R.id.btn_titleBack).setOnClickListener { ActivityBackRunnable(this).run() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event)
        WebBackRunnable(this).run()
        return true
    }
}
