/*
 * Backs the phone-binding screen. It sends a verification code, binds the phone with a signed
 * request and republishes the current user's info. Each action runs in the base class's launch
 * block. Blank input and failed responses are thrown there, so onSuccess runs only after a
 * response that is not a fail.
 */
package com.bririro.onechat.ui.mine.bind

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.valralix.base.common.BaseViewModel
import com.valralix.base.ktx.md5
import com.valralix.base.net.ApiException
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.User
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.net.api.UserApi
import com.dallavia.onechat.R

class BindPhoneViewModel: BaseViewModel() {

    /**
     * Set by requestUserInfo; observers get the current user's info after each lookup.
     */
    val userInfoLiveData = MutableLiveData<User.UserInfo>()

    fun bindPhone(context: Context, phone: String, code: String, zone: String, onSuccess: () -> Unit) {
        launch({
            // A blank phone is reported before a blank code, and either one ends the block before
            // any request.
            if (phone.isBlank()) {
                val message = context.getString(R.string.enter_your_phone_number)
                throw IllegalArgumentException(message)
            }

            if (code.isBlank()) {
                val message = context.getString(R.string.enter_your_otp)
                throw IllegalArgumentException(message)
            }

            // Request signature: upper-case MD5 of the app id followed by the login secret
            val encryptedText = (RequestConst.PACKAGE_APP_ID + RequestConst.LOGIN_APP_SECRET).md5(true)
            // Retrofit creates a fresh UserApi proxy on each call from the shared instance.
            val userApi = HttpClient.retrofit.create(UserApi::class.java)
            val baseResponse = userApi.bindPhone(phone, zone, code, encryptedText)
            // A failed response becomes an ApiException, ending the block like the validation
            // errors and skipping onSuccess.
            if(baseResponse.isFail()){
                throw ApiException(baseResponse)
            }
            onSuccess()
        })

    }

    fun sendMessage(context: Context, phone: String, zone: String, onSuccess: () -> Unit) {
        launch({
            if (phone.isBlank()) {
                val message = context.getString(R.string.enter_your_phone_number)
                throw IllegalArgumentException(message)
            }
            val userApi = HttpClient.retrofit.create(UserApi::class.java)
            val baseResponse = userApi.sendMessage(phone, zone)
            if(baseResponse.isFail()){
                throw ApiException(baseResponse)
            }
            onSuccess()
        })
    }

    fun requestUserInfo(){
        // showLoading = false keeps this refresh from asking for the loading indicator.
        launch({
            UserManager.getCurrentUserInfo {
                userInfoLiveData.value = it
            }
        }, showLoading = false)
    }
}
