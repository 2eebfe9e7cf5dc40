/*
 * A call-setup view model that runs network and user lookups inside launch blocks and hands the
 * results to the screen through three LiveData fields. Price and account data load together
 * without a loading indicator. The link user's detail is looked up by numeric id or by the user
 * and app id pair. Cancelling a link calls onSuccess only after the server reports success.
 */
package com.bririro.onechat.ui.call.makeCall

import androidx.lifecycle.MutableLiveData
import com.valralix.base.common.BaseViewModel
import com.valralix.base.net.ApiException
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.LinkPrice
import com.bririro.onechat.model.UserAccount
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.LinkApi
import com.bririro.onechat.utils.LinkUtils
import io.rong.imkit.userinfo.RongUserInfoManager

class LinkViewModel : BaseViewModel() {

    val linkPriceLiveData = MutableLiveData<LinkPrice>()
    val userAccountLiveData = MutableLiveData<UserAccount>()
    val userDetailLiveData = MutableLiveData<UserDetail>()


    /**取消连线请求*/
    fun cancelLink(appId: String?, userId: String?, cname: String, liveId: Int, onSuccess: () -> Unit) {
        launch({
            val result = HttpClient.retrofit.create(LinkApi::class.java).cancelLink(appId, userId, cname, liveId)
            // A failed result is thrown as an ApiException, so the launch block stops before
            // onSuccess runs.
            if (result.isFail()) {
                throw ApiException(result)
            }
            onSuccess()
        })
    }

    fun requestLinkPrice(linkAppId: String?, linkUserId: String?) {
        launch({
            linkPriceLiveData.value = LinkUtils.getLinkPrice(linkUserId, linkAppId)
            UserManager.getUserAccountDetail {
                userAccountLiveData.value = it
            }

        }, showLoading = false)
    }

    fun requestLinkUserInfo(id: Int, appId: String?, userId: String?) {
        launch({
            // An id of 0 means no numeric id was given, so the lookup uses userId plus appId
            // instead.
            var user = if (id != 0) {
                UserManager.getUserDetailById(id)
            } else {
                UserManager.getUserDetailByUserId(userId, appId)
            }
            // Avatar falls back to the cover, then to the cached Rong portrait
            user.headImg = if (user.headImg.isNullOrBlank())
                if (user.cover.isNullOrBlank()) {
                    // The Rong cache is keyed by vsId as a string, and if it has no entry, headImg
                    // ends up null.
                    RongUserInfoManager.getInstance().getUserInfo(user.vsId.toString())
                        ?.portraitUri?.toString()
                } else {
                    user.cover
                } else {
                    user.headImg
                }
            userDetailLiveData.value = user
        }, showLoading = false)
    }

}
