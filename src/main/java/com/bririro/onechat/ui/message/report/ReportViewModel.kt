package com.bririro.onechat.ui.message.report

import com.valralix.base.common.BaseViewModel
import com.valralix.base.net.ApiException
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.UserApi
import com.bririro.onechat.utils.IMUtils

class ReportViewModel : BaseViewModel() {
    fun requestReport(id: Int, type: Int, content: String?, onSuccess: (String?) -> Unit) {
        launch {
            // Sends the report about the user behind the IM id, deletes the conversation, then
            // reports a fixed success message. A failed request shows its error and ends here.
            val userInfo = UserManager.getUserInfoById(id)
            val result = HttpClient.retrofit.create(UserApi::class.java)
                .reportUser(userInfo.appId, userInfo.userId, type, content)
            if (result.isFail()) throw ApiException(result)
            IMUtils.deleteConversation(id)
            onSuccess("Success")
        }
    }
}
