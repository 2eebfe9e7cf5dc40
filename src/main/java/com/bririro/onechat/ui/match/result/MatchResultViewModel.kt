/*
 * Runs two match-result calls inside the base launch helper. cancelLink calls the link API and
 * reports success through a callback. requestUserAccountDetail asks UserManager for account
 * details with error toasts turned off.
 */
package com.bririro.onechat.ui.match.result

import com.valralix.base.common.BaseViewModel
import com.valralix.base.net.ApiException
import com.valralix.base.net.IApi
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.UserAccount
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.LinkApi

class MatchResultViewModel : BaseViewModel() {
    fun cancelLink(
        appId: String?,
        userId: String?,
        cname: String?,
        liveId: Int,
        onSuccess: () -> Unit
    ) {
        launch({
            val api = HttpClient.retrofit.create(LinkApi::class.java)
            val data: IApi<*> = api.cancelLink(appId, userId, cname, liveId)
            // Throwing here stops the block, so onSuccess runs only when the response is not a
            // failure.
            if (data.isFail()) {
                throw ApiException(data)
            }
            onSuccess.invoke()
        })
    }

    fun requestUserAccountDetail(onSuccess: (UserAccount) -> Unit) {
        launch({
            // forceOnline is false, and the result goes straight to the caller's callback.
            UserManager.getUserAccountDetail(forceOnline = false) { onSuccess(it) }
        }, showErrorToast = false)
    }
}
