/*
 * Sends accept and reject answers for an incoming link request to LinkApi, and loads the price of
 * a link into LiveData. Each method runs its work inside the base launch helper. A missing link
 * request or a failed result is thrown as an exception, so the success callback runs only after a
 * successful response. Reject and the price request pass showErrorToast = false; accept leaves
 * that option at its default.
 */
package com.bririro.onechat.ui.call.receiveCall

import androidx.lifecycle.MutableLiveData
import com.valralix.base.common.BaseViewModel
import com.valralix.base.net.ApiException
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.model.LinkAcceptResult
import com.bririro.onechat.model.LinkPrice
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.LinkApi
import com.bririro.onechat.socket.SocketLinkApply

class ReceiveCallViewModel : BaseViewModel() {

    fun accept(linkApply: SocketLinkApply?, onSuccess: (LinkAcceptResult) -> Unit) {
        launch({
            // A null request stops here, before any network call, so onSuccess is never called.
            if (linkApply == null) {
                throw IllegalArgumentException("error")
            }
            val api = HttpClient.retrofit.create(LinkApi::class.java)
            val result = api.receiveCallAccept(
                linkApply.appId,
                linkApply.userId,
                linkApply.cname,
                linkApply.liveId
            )
            // Turning a failed result into ApiException hands it to the launch error handling and
            // skips onSuccess.
            if (result.isFail()) {
                throw ApiException(result)
            }
            onSuccess(result.data.requireNotNull())
        })
    }

    /**
     * This is the same flow as accept, but the callback gets no data and no error toast is
     * requested.
     */
    fun reject(linkApply: SocketLinkApply?, onSuccess: () -> Unit) {
        launch({
            if (linkApply == null) {
                throw IllegalArgumentException("error")
            }
            val api = HttpClient.retrofit.create(LinkApi::class.java)
            val result = api.receiveCallReject(
                linkApply.appId,
                linkApply.userId,
                linkApply.cname,
                linkApply.liveId
            )
            if (result.isFail()) {
                throw ApiException(result)
            }
            onSuccess()
        }, showErrorToast = false)
    }

    /**
     * Observers receive the price that requestLinkPrice sets.
     */
    val linkPriceLiveData = MutableLiveData<LinkPrice>()
    /**
     * Unlike accept and reject, the ids are passed to getLinkPrice without a null check.
     */
    fun requestLinkPrice(linkAppId: String?, linkUserId: String?) {
        launch({
            val result = HttpClient.retrofit.create(LinkApi::class.java)
                .getLinkPrice(linkAppId, linkUserId)
            if (result.isFail()) {
                throw ApiException(result)
            }
            linkPriceLiveData.value = result.data.requireNotNull()
        }, showErrorToast = false)
    }
}
