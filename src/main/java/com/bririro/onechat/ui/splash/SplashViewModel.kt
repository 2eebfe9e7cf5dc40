/*
 * Runs the splash screen's background work: checkUser reports back to the activity through
 * callbacks, and requestConfigs stores the server config list in SpUtil under configList.
 */
package com.bririro.onechat.ui.splash

import com.valralix.base.common.BaseViewModel
import com.valralix.base.net.ApiException
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.base.YApp
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.CommonApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel() {

     fun checkUser(
        onFinish: () -> Unit,
        onError: (Throwable) -> Unit
     ) {
        launch({
            // Only a logged-in user is checked; a guest skips the check and reaches onFinish
            // directly.
            if (UserManager.isLogin) {
                UserManager.checkUser()
            }

            onFinish()
        }, {
            onError(it)
        }, showLoading = false)
    }


    fun requestConfigs() {
        YApp.globalScope.launch(Dispatchers.IO) {
            // runCatching captures every failure, including the ApiException for a failed
            // response, and its result is unused, so a failure leaves the stored list unchanged.
            runCatching {
                val api = HttpClient.retrofit.create(CommonApi::class.java).getConfig()
                if (api.isFail()) {
                    throw ApiException(api)
                } else {
                    SpUtil.putList("configList", api.data.requireNotNull())
                }
            }
        }
    }
}
