/*
 * Shows the app's own display label and version and opens two fixed web pages for the user
 * agreement and privacy policy. beforeInit requests an immersive status bar, and init fits the top
 * bar to it. init then reads the label and version for the app's own package from the
 * PackageManager in two separate lookups, and wires the two rows to WebViewActivity.
 */
package com.bririro.onechat.ui.mine

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.valralix.base.common.BaseViewModel
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.utils.click
import com.valralix.base.utils.immerseStatus
import com.bririro.onechat.utils.fitStatusBar
import com.bririro.onechat.view.webView.WebViewActivity
import com.dallavia.onechat.databinding.ActivityAboutBinding

class AboutActivity : BaseVmActivity<BaseViewModel,ActivityAboutBinding>() {

    override fun beforeInit() {
        immerseStatus(true)
    }

    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        vb.run {
            topBar.fitStatusBar()

            // An empty string is shown when StringUtils.isSpace rejects the package name, when the package is
            // not found, or when the label is null.
            val appName = Utils.getApp().packageName.let {
                if (StringUtils.isSpace(it)) {
                    ""
                } else {
                    try {
                        val packageManager = Utils.getApp().packageManager
                        // Flags 0 requests no optional sections, because only applicationInfo and
                        // versionName are read from the result.
                        val packageInfo = packageManager.getPackageInfo(it, 0)
                        packageInfo?.applicationInfo?.loadLabel(packageManager)?.toString() ?: ""
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        ""
                    }
                }
            }

            tvAppName.text = appName

            // Repeats the lookup above but reads versionName instead of the label. When
            // StringUtils.isSpace rejects the package name or the package is not found, the text
            // becomes the prefix followed by an empty suffix.
            tvVersion.text = "Current version ${Utils.getApp().packageName.let {
                if (StringUtils.isSpace(it)) {
                    ""
                } else {
                    try {
                        val packageManager = Utils.getApp().packageManager
                        val packageInfo = packageManager.getPackageInfo(it, 0)
                        if (packageInfo != null) packageInfo.versionName else ""
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        ""
                    }
                }
            }}"

            // Both rows open WebViewActivity with a fixed page, passing this activity as the
            // context to start from.
            llUserAgreement.click {
                WebViewActivity.start(
                    this@AboutActivity,
                    "https://video.app.example/protocols/pro/agreement.html"
                )
            }
            llPrivacyPolicy.click {
                WebViewActivity.start(
                    this@AboutActivity,
                    "https://video.app.example/protocols/pro/privacy.html"
                )
            }
        }
    }

}
