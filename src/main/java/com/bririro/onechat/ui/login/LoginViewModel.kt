/*
 * Runs account login, one-tap login and language updates as coroutines started through the base
 * view model's launch. Each request builds a service from the shared Retrofit client and turns a
 * failed response into ApiException before using the result. Both login paths store the user in
 * UserManager, call checkUser, then publish the user through loginResultLiveData before reporting
 * app events. A per-user preference flag keyed "user_login_<userId>" records that
 * first_login_homepage was sent, so later logins skip it.
 */
package com.bririro.onechat.ui.login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.valralix.base.common.BaseViewModel
import com.valralix.base.ktx.md5
import com.valralix.base.net.ApiException
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.User
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.net.api.CommonApi
import com.bririro.onechat.net.api.UserApi
import com.dallavia.onechat.R

class LoginViewModel : BaseViewModel() {
    val loginResultLiveData = MutableLiveData<User>()

    fun login(account: String, password: String) {
        launch {
            // Request signature: md5 of the app id followed by the login secret
            val sign = RequestConst.PACKAGE_APP_ID.plus(RequestConst.LOGIN_APP_SECRET).md5(true)
            val userApi = HttpClient.retrofit.create(UserApi::class.java)
            val res = userApi.login(account, password, sign)
            if (res.isFail()) {
                throw ApiException(res)
            }
            val user = res.data.requireNotNull()
            UserManager.currentUser = user
            UserManager.checkUser()
            loginResultLiveData.value = user

            // Report the first login of this user only once
            val userId = user.userInfo?.userId
            // The flag is written only after appEventInform returns, so if that call throws, the
            // event is tried again on the next login.
            if (!SpUtil.getBoolean("user_login_$userId", false)) {
                val commonApi = HttpClient.retrofit.create(CommonApi::class.java)
                commonApi.appEventInform("first_login_homepage")
                SpUtil.putBoolean("user_login_$userId", true)
            }
        }
    }

    fun updateLanguage(context: Context, languageCode: String?, onSuccess: () -> Unit) {
        launch {
            // Checked inside launch so that a missing choice travels the same path as a request
            // failure.
            if (languageCode.isNullOrEmpty()) {
                throw IllegalArgumentException(context.getString(R.string.please_choose_your_language))
            }
            val userApi = HttpClient.retrofit.create(UserApi::class.java)
            val res = userApi.updateUser(languageCode)
            if (res.isFail()) {
                throw ApiException(res)
            }
            // Called only when the update response is not a failure.
            onSuccess()
        }
    }

    fun quickLogin() {
        launch {
            val sign = RequestConst.PACKAGE_APP_ID.plus(RequestConst.LOGIN_APP_SECRET).md5(true)
            val userApi = HttpClient.retrofit.create(UserApi::class.java)
            val res = userApi.quickLoginStart(sign)
            if (res.isFail()) {
                throw ApiException(res)
            }
            val user = res.data.requireNotNull()
            UserManager.currentUser = user
            UserManager.checkUser()
            loginResultLiveData.value = user
            // Special robot accounts stop here, so no events are sent and no flag is set for them.
            if (UserManager.isRobotSpecial) return@launch

            val commonApi = HttpClient.retrofit.create(CommonApi::class.java)
            // Unlike login, both events are sent without checking the flag. The flag is then set
            // so a later account login with the same userId skips first_login_homepage.
            commonApi.appEventInform("user_register")
            HttpClient.retrofit.create(CommonApi::class.java).appEventInform("first_login_homepage")
            val userId = user.userInfo?.userId
            SpUtil.putBoolean("user_login_$userId", true)
        }
    }
}
