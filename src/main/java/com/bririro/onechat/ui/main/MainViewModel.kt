/*
 * Backs the main screen by starting network coroutines through BaseViewModel.launch and publishing
 * results to LiveData. Each request builds its Retrofit API from HttpClient. Failed responses from
 * the IM token and update checks are thrown as ApiException. The ad-source and app-open calls
 * ignore their responses. requestIMToken depends on UserManager.userInfo already being set.
 */
package com.bririro.onechat.ui.main

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.valralix.base.common.BaseViewModel
import com.valralix.base.net.ApiException
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.PayMessageExtra
import com.bririro.onechat.model.UserAccount
import com.bririro.onechat.model.Version
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.CommonApi
import com.bririro.onechat.net.api.ConversationApi
import com.bririro.onechat.net.api.MatchApi
import com.bririro.onechat.utils.IMUtils

class MainViewModel : BaseViewModel() {

    val userAccountDetailLiveData = MutableLiveData<UserAccount>()

    val versionLiveData = MutableLiveData<Version>()

    val payMessageLiveData = MutableLiveData<PayMessageExtra>()

    val freeLinkCardGetLiveData = MutableLiveData<Unit>()

    val permissionFinishedLiveData = MutableLiveData<Boolean>()

    fun requestIMToken(onSuccess: () -> Unit) {
        launch {
            // If no user is logged in, the coroutine ends quietly and onSuccess is never called.
            val userInfo = UserManager.userInfo ?: return@launch
            val api = HttpClient.retrofit.create(ConversationApi::class.java)
            val result = api.getImToken(
                userInfo.userId,
                userInfo.nickname,
                userInfo.headImg
            )
            if (result.isFail()) {
                throw ApiException(result)
            }
            // The token is read from the "imToken" key of the JSON string in result.data, and
            // onSuccess is only called by IMUtils.login.
            val imToken = JSON.parseObject(result.data.requireNotNull()).getString("imToken")
            IMUtils.login(imToken, onSuccess)
        }
    }

    fun changeAdSource() {
        launch {
            val adjustNetwork = SpUtil.getString("adjust_network")
            // With nothing stored under "adjust_network", no request is sent.
            if (adjustNetwork.isNullOrEmpty()) {
                return@launch
            }
            val api = HttpClient.retrofit.create(MatchApi::class.java)
            // The response is not read.
            api.changeAdSource(adjustNetwork)
        }
    }

    fun checkAppUpdate() {
        launch {
            val api = HttpClient.retrofit.create(CommonApi::class.java)
            val result = api.getUpdate()
            if (result.isFail()) {
                throw ApiException(result)
            }
            // Only the first entry is checked, so an empty or null list leaves versionLiveData
            // unchanged.
            val version = result.data?.getOrNull(0)
            // Comparing with true treats a null version as no update.
            if (version?.isNewVersion() == true) {
                versionLiveData.value = version
            }
        }
    }

    fun getCurrentUserAccountDetail() {
        launch {
            UserManager.getUserAccountDetail{
                // The account detail arrives through UserManager's callback, not a return value.
                userAccountDetailLiveData.value = it
            }
        }
    }

    fun reportAppOpen() {
        launch {
            val api = HttpClient.retrofit.create(CommonApi::class.java)
            // Fire-and-forget event report whose response is ignored.
            api.appEventInform("user_open_app_process")
        }
    }
}
