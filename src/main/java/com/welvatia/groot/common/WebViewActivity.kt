/*
 * Loads the page named by the "Url" intent extra into a WebView and shows the "Title" extra in the
 * toolbar. Back presses step through the page history before leaving the activity. On destroy,
 * loading stops, cache and history are cleared, and the WebView is destroyed.
 */
package com.welvatia.groot.common

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ads.BaseAdActivity
import app.base2.ActivityNavigator
import app.databinding.WebViewActivityBinding
import com.welvatia.groot.R
import logging.Logger

class WebViewActivity : BaseAdActivity() {

    lateinit var binding: WebViewActivityBinding
    
    
    override fun setupViews() {
        // All view configuration lives in initView, which needs the binding created in onCreate.
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding exists before super.onCreate, since setupViews reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        super.onCreate(savedInstanceState)
    }

    override fun releaseResources() {
    }

    override fun onStoragePermissionGranted(requestCode: Int) {
    }

    override fun onBackPressed() {
        // The back key first walks the WebView's own history. It closes the activity only when no
        // earlier page remains.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun closeWithTransition(activity: WebViewActivity, view: View?) {
        activity.finish()
        ActivityNavigator.flingFromRightToLeft(activity)
    }

    private fun initView() {
        binding.toolbar.setTitleText(intent.getStringExtra("Title"))
        binding.toolbar.leftButton.setOnClickListener { view -> closeWithTransition(this, view) }

        // The whole user agent string is replaced, not added to.
        binding.webview.settings.userAgentString = "Android"
        //  웹뷰의 크기에 따라 페이지의 크기를 조정하지 않음
        binding.webview.settings.useWideViewPort = false
        // javascript 사용하기
        binding.webview.settings.javaScriptEnabled = true
        // Text zoom is fixed at 100 percent.
        binding.webview.settings.textZoom = 100
        // A missing "Url" extra throws at the !!.
        binding.webview.loadUrl(intent.getStringExtra("Url")!!)
    }

    override fun onDestroy() {
        // Loading stops before cleanup begins. Cleanup errors are logged, so destroy and
        // super.onDestroy still run.
        binding.webview.stopLoading()
        try {
            binding.webview.clearCache(true)
            binding.webview.clearHistory()
            binding.webview.destroyDrawingCache()
        } catch (e: Exception) {
            Logger.e(WebViewActivity::class.java.name, e)
        }
        binding.webview.destroy()
        super.onDestroy()
    }

}
