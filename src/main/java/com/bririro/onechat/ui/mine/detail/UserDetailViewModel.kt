/*
 * Backs a user detail screen. It shows another user's detail from the local Room cache, then from
 * the server, and loads the current account into LiveData. It also hands match-card info and chat
 * links to caller callbacks. Each request runs inside the base class launch, and all but
 * requestLink pass showLoading = false. requestAngelInfo ends by calling requestUserAccount, so
 * the account is reloaded after every detail load.
 */
package com.bririro.onechat.ui.mine.detail

import androidx.lifecycle.MutableLiveData
import com.valralix.base.common.BaseViewModel
import com.valralix.base.net.ApiException
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Link
import com.bririro.onechat.model.RandomInfo
import com.bririro.onechat.model.UserAccount
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.MatchApi
import com.bririro.onechat.utils.LinkUtils
import com.dallavia.onechat.Room.RoomHelper

class UserDetailViewModel : BaseViewModel() {
    val userDetailLiveData = MutableLiveData<UserDetail>()
    var userAccountLiveData = MutableLiveData<UserAccount>()
    val videoProgressLiveData = MutableLiveData<Pair<Int, Int>>()

    fun queryMatchCardInfo(onSuccess: (RandomInfo) -> Unit) {
        launch({
            // The account detail is fetched first with an empty callback, so its result is not
            // used by this method.
            UserManager.getUserAccountDetail { }
            val result = HttpClient.retrofit.create(MatchApi::class.java).queryRandomInfo()
            // A failed result is thrown as ApiException, so onSuccess is skipped and a non-null
            // data value is only required on success.
            if (result.isFail()) {
                throw ApiException(result)
            }
            onSuccess(result.data.requireNotNull())
        }, showLoading = false)
    }

    /**
     * 请求聊天连接
     */
    fun requestLink(appId: String?, userId: String?, price: Int, onSuccess: (Link) -> Unit) {
        launch({
            // Always passes true as the last argument to LinkUtils.requestLink.
            onSuccess(LinkUtils.requestLink(appId, userId, price, true))
        })
    }

    fun requestAngelInfo(userId: String?, appId: String?) {
        launch({
            // Show the cached detail first, then refresh it from the server and cache it again
            var userDetail = RoomHelper.appDatabase.userDetailDao().getUserDetailByUserId(userId)
            if (userDetail == null) {
                // With no cached detail, only dialogStatus is set to true, and nothing is
                // published until the server result arrives.
                dialogStatus.value = true
            } else {
                userDetailLiveData.value = userDetail
            }
            userDetailLiveData.apply {
                userDetail = UserManager.getUserDetailByUserId(userId, appId)
                RoomHelper.appDatabase.userDetailDao().insertUserDetail(userDetail)
                value = userDetail
            }
            requestUserAccount()
        }, showLoading = false)
    }


    /**
     * 账户信息
     */
    fun requestUserAccount() {
        launch({
            // The callback publishes the account it receives to userAccountLiveData.
            UserManager.getUserAccountDetail(true) {
                userAccountLiveData.value = it
            }
        }, showLoading = false)
    }
}
