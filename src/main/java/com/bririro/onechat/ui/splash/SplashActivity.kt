/*
 * Decides where the app goes on launch. init either caches the advertising id or, once one is
 * cached, calls NoOpResetter.initChat with the current user's ids. It then asks SplashViewModel to
 * fetch configs and check the user. The success callback routes through goMain after delayDo(500),
 * while the error callback always opens LoginActivity, and both paths finish the splash.
 */
package com.bririro.onechat.ui.splash

import sdk.NoOpResetter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.getGoogleAdId
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.delayDo
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.ui.login.LoginActivity
import com.bririro.onechat.ui.main.MainActivity
import com.dallavia.onechat.databinding.ActivitySplashBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseVmActivity<SplashViewModel, ActivitySplashBinding>() {

    /**
     * Chooses MainActivity when UserManager.isLogin holds, otherwise LoginActivity; the extras
     * bundles are empty, and finish removes the splash from the back stack.
     */
    private fun goMain() {
        if (UserManager.isLogin) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtras(
                bundleOf(

                )
            )
            startActivity(intent)
        } else {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtras(
                bundleOf(

                )
            )
            startActivity(intent)
        }
        finish()
    }

    override fun init(savedInstanceState: Bundle?) {
        // initChat runs only when an id was cached on an earlier launch, so it is skipped on the
        // first launch.
        if (TextUtils.isEmpty(SpUtil.getString("googleAdId"))) {
            // Fetch and cache the advertising id off the main thread
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    SpUtil.putString("googleAdId", getGoogleAdId(applicationContext))
                }
            }
        } else {
            // When no user is present, id.toString() gives the text null, while userId falls back
            // to an empty string.
            NoOpResetter.initChat(
                UserManager.currentUser?.userInfo?.id.toString(),
                UserManager.currentUser?.userInfo?.userId ?: "",
                RequestConst.PACKAGE_APP_ID,
                RequestConst.deviceId,
                RequestConst.appKey,
                ""
            )
        }
        // requestConfigs runs on YApp.globalScope, so navigation does not wait for it.
        viewModel.requestConfigs()
        viewModel.checkUser(
            onFinish = {
                delayDo(500) {
                    goMain()
                }
            },
            onError = {
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtras(
                    bundleOf(

                    )
                )
                startActivity(intent)
                finish()
            }
        )
    }
}
