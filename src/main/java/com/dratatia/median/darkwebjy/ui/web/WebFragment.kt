package com.dratatia.median.darkwebjy.ui.web

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeFragment

/**
 * A web page tab: shows the page at the "KEY_URL" argument. Links open inside the page, so the
 * back key can walk back through [webView]'s history.
 */
class WebFragment : MyThemeFragment() {

    lateinit var webView: WebView

    override fun getLayoutId(): Int = R.layout.frag_web

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // The WebView is built in code and added to the container. The back-key handling reaches
        // it through webView.
        webView = WebView(requireContext())
        requireView().findViewById<FrameLayout>(R.id.web_container).addView(webView)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(arguments?.getString("KEY_URL") ?: "")
    }
}
