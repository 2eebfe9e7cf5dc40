/*
 * Hosts a single web page in an Activity, with native support for file uploads, camera capture,
 * full-screen video and JavaScript dialogs. The start helpers put the target URL and an optional
 * title into the launching Intent, and init then runs initView and initWebView in that order.
 * initView obtains and attaches the WebView, and initWebView configures it, installs the clients,
 * sets a cookie and loads the page. A page's file request is stored in selectFileCallback,
 * answered through selectFileLauncher, and delivered back by onFileChooserResult. The custom-view
 * fields track one full-screen overlay at a time, and the back-key handling reads them.
 */
package com.bririro.onechat.view.webView

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.valralix.base.common.BaseViewModel
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.cacheDir
import com.valralix.base.ktx.intentExtra
import com.valralix.base.ktx.lllog
import com.valralix.base.utils.click
import com.valralix.base.utils.exitFullScreen
import com.valralix.base.utils.fullScreen
import com.bririro.onechat.view.YDialog
import com.dallavia.onechat.databinding.ActivityWebViewBinding
import java.io.File

class WebViewActivity : BaseVmActivity<BaseViewModel, ActivityWebViewBinding>() {

    companion object {
        /**
         * Opens the page with no title extra, so the top bar stays visible and later shows the
         * page's own title.
         */
        fun start(context: Context, url: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            lllog("url $url", "H5URL")
            context.startActivity(intent)
        }

        /**
         * A title of exactly "NO" hides the top bar; any other value leaves it shown.
         */
        fun start(context: Context, url: String?, title: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            lllog("url $url", "H5URL")
            context.startActivity(intent)
        }

        /**
         * Builds the Uri array for the page's pending file request from the activity result. A
         * cancelled result, or an empty list, answers with null, so the page's file input finishes
         * with no selection.
         */
        private fun onFileChooserResult(activity: WebViewActivity, result: ActivityResult) {
            lllog(result)
            if (result.resultCode != Activity.RESULT_OK) {
                activity.selectFileCallback?.onReceiveValue(null)
                return
            }
            val uriList = mutableListOf<Uri>()
            val data = result.data
            // A result with no data Intent is treated as a camera capture, and the photo is taken
            // from cameraTempFile only if that file exists.
            if (data == null) {
                activity.cameraTempFile?.takeIf { it.exists() }?.let {
                    uriList.add(Uri.fromFile(it))
                }
            } else {
                // The single Uri and the clip items are both collected. If data holds A and
                // clipData holds B and C, the page receives [A, B, C]; a Uri present in both
                // places is added twice.
                data.data?.let { uriList.add(it) }
                data.clipData?.let { clipData ->
                    for (i in 0 until clipData.itemCount) {
                        clipData.getItemAt(i)?.uri?.let { uriList.add(it) }
                    }
                }
            }
            lllog("选择的文件：$uriList")
            if (uriList.isEmpty()) {
                activity.selectFileCallback?.onReceiveValue(null)
            } else {
                activity.selectFileCallback?.onReceiveValue(uriList.toTypedArray())
            }
        }
    }

    private val url by intentExtra("")
    private val title by intentExtra("")
    private val workCode by intentExtra<String>()
    private lateinit var webView: WebView
    /**
     * Registered as a field initializer, so it exists before the Activity is started, which the
     * result API requires.
     */
    private val selectFileLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onFileChooserResult(this, it)
    }
    /**
     * The capture target from the latest chooser, read back when the camera returns no data
     * Intent.
     */
    private var cameraTempFile: File? = null
    /**
     * Set by onShowFileChooser and answered in onFileChooserResult.
     */
    private var selectFileCallback: ValueCallback<Array<Uri>>? = null

    private val matchParentParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    /**
     * Wraps the page's full-screen view while it is shown; customView being non-null marks that
     * state.
     */
    private var fullScreenContainer: FrameLayout? = null
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initWebView()
    }

    private fun initView() {
        // The WebView comes from WebViewCacheHolder, not from the layout, and the container is
        // cleared first so it holds only this view.
        webView = WebViewCacheHolder.acquireWebViewInternal(this)
        vb.flContainer.removeAllViews()
        vb.flContainer.addView(webView, matchParentParams)
        vb.ivClose.click {
            finish()
        }

        if (TextUtils.equals(title, "NO")) {
            vb.topParent.visibility = View.GONE
        }

        webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.d("H5URL", "shouldOverrideUrlLoading: $url")
                // Non-http links, such as app payment schemes, are handed to another app instead
                // of being loaded in the WebView.
                if (!(url.startsWith("http") || url.startsWith("https"))) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            // On Android 11 and later this flag makes the start fail when only a
                            // browser could handle the link, which leads to the toast.
                            intent.addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER)
                            startActivity(intent)
                        } catch (e: Exception) {
                            Toast.makeText(
                                baseContext,
                                "Can’t find UPI apps, please try other payment methonds.",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(url)
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    view.loadUrl(url)
                }
                // Returning true means the WebView does not load the URL itself; http links are
                // loaded by the explicit loadUrl call above.
                return true
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webView.settings.apply {
            javaScriptEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE //兼容模式下允许部分http和https混合使用
            domStorageEnabled = true //允许使用web数据存储
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true //允许js自动打开窗口
            useWideViewPort = true
            loadWithOverviewMode = true //缩小至适合屏幕大小
            setGeolocationEnabled(true) //允许定位
            allowContentAccess = true
            databaseEnabled = true

            textZoom = 100
            // Text is normally kept at 100%; a URL containing this sandbox host is rendered at
            // 500%.
            if (url.contains("sandbox.payssion.com")) {
                textZoom = 500
            }
        }

        // Exposes MobileJsInterface to page scripts under the name mobilejs.
        val mji = MobileJsInterface(webView, this)
        webView.addJavascriptInterface(mji, "mobilejs")
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url ?: return false
                // 处理自定义 URL Scheme
                if ("js" == url.scheme && "back" == url.authority) {
                    onBackPressedDispatcher.onBackPressed()
                    return true
                }
                // Any other non-http(s) link is offered to an external app, and a failed start is
                // silently ignored by runCatching. Returning true stops the WebView from trying to
                // load it.
                if (!URLUtil.isNetworkUrl(url.toString())) {
                    runCatching {
                        Intent(Intent.ACTION_VIEW, url).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        }.let {
                            startActivity(it)
                        }
                    }
                    return true
                }
                // Navigations to the same host as the starting URL refresh the token cookie before
                // loading. Returning false then lets the WebView load the URL itself.
                if (url.host == Uri.parse(this@WebViewActivity.url).host) {
                    setCookie(url.toString())
                }
                return false
            }
        }

        webView.webChromeClient = object : WebChromeClient() {

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // Replaces the bar text with each page title the WebView reports.
                vb.topBar.setCenterText(title)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true tells the WebView this Activity takes ownership of the callback
                // and will answer it, which happens in onFileChooserResult.
                selectFileCallback = filePathCallback
                openFileChooser(fileChooserParams)
                return true
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                showCustomView(view, callback)
            }

            override fun onHideCustomView() {
                hideCustomView()
            }

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // The alert stays pending until the dialog's confirm action calls
                // result.confirm(); returning true stops the WebView from showing its own dialog.
                YDialog.show(this@WebViewActivity, message, "", "Confirm",
                    onConfirm = {
                        result?.confirm()
                    })
                return true
            }

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // Cancel and Confirm map to result.cancel() and result.confirm(), which give the
                // page's confirm() call false and true.
                YDialog.show(this@WebViewActivity, message, "Cancel", "Confirm",
                    onCancel = {
                        result?.cancel()
                    },
                    onConfirm = {
                        result?.confirm()
                    })
                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The progress bar is made visible on the first progress report.
                if (vb.progress.visibility != View.VISIBLE) {
                    vb.progress.visibility = View.VISIBLE
                }
                //加载进度
                vb.progress.setWebProgress(newProgress)
            }
        }
        // The cookie is set before the first load, so the first request to the start URL can
        // already carry it.
        setCookie(url)
        val wcode = workCode
        // A non-blank workCode is also sent as a workCode request header on this first load only.
        if (wcode.isNullOrBlank()) {
            webView.loadUrl(url)
        } else {
            webView.loadUrl(url, mapOf("workCode" to wcode))
        }
    }

    private fun openFileChooser(fileChooserParams: WebChromeClient.FileChooserParams?) {
        val allowMultiple = fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
        val acceptTypes = fileChooserParams?.acceptTypes ?: arrayOf("*/*")
        if ("image/*" in acceptTypes) {
            val intentPick = Intent(Intent.ACTION_PICK).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            }
            // Each chooser gets a new timestamp-named .jpg in the image cache directory, replacing
            // the previous cameraTempFile.
            val tempFile = File(cacheDir("image"), System.currentTimeMillis().toString() + ".jpg").also { cameraTempFile = it }
            val intentCapture = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                // From Android 7 the camera receives a FileProvider content Uri with write
                // permission; older versions get a plain file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this@WebViewActivity, "com.dallavia.onechat.provider", tempFile))
                } else {
                    putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile))
                }
            }
            val intentGetContent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "*/*"
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
                putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
            }
            // 创建包含相机和相册选项的选择器
            val chooserIntent = Intent.createChooser(intentPick, "Please select").apply {
                // The gallery pick is the chooser's main option, and the camera and content picker
                // are listed as extra initial choices.
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(intentCapture, intentGetContent))
            }
            selectFileLauncher.launch(chooserIntent)
        } else {
            val intentGetContent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "*/*"
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
                putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
            }
            selectFileLauncher.launch(intentGetContent)
        }
    }

    private fun setCookie(url: String) {
        // Does nothing without a workCode. Otherwise it stores a cookie named token, with workCode
        // as its value, for the given URL and flushes the store so the cookie is persisted.
        if (workCode.isNullOrBlank().not()) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            val domainUrl = url
            val name = "token"
            val value = workCode
            val path = "/"
            val cookieString = "$name=$value;host=$domainUrl;path=$path"
            cookieManager.setCookie(domainUrl, cookieString)
            cookieManager.flush()
        }
    }

    private fun showCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        // Only one full-screen view is shown at a time; a second request is rejected at once by
        // reporting it hidden.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        fullScreenContainer = FrameLayout(this)
        fullScreenContainer?.layoutParams = matchParentParams
        fullScreenContainer?.addView(view, matchParentParams)
        (window.decorView as? ViewGroup)?.addView(fullScreenContainer)
        customView = view
        customViewCallback = callback


        // 隐藏系统栏，进入全屏模式
        this.fullScreen()
        // 强制设置横屏模式
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun hideCustomView() {
        if (customView == null) {
            return
        }
        (window.decorView as? ViewGroup)?.removeView(fullScreenContainer)
        fullScreenContainer = null
        customView = null
        customViewCallback?.onCustomViewHidden()


        // 退出全屏模式
        this.exitFullScreen()
        // 强制设置竖屏模式
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onBackPressed() {
        // Walks back through the WebView's history before closing the Activity.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed. It first closes full-screen video, then goes back in
        // the page history, and otherwise falls through to onBackPressed, which finishes the
        // Activity because no history is left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView()
            } else if (webView.canGoBack()) {
                webView.goBack()
            } else {
                this.onBackPressed()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
