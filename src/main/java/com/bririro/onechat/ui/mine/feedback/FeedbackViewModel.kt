/*
 * Maps the chosen label to a numeric type, posts it with the content and email through the
 * feedback API inside a launched coroutine, and calls back only on success.
 */
package com.bririro.onechat.ui.mine.feedback

import com.valralix.base.common.BaseViewModel
import com.valralix.base.ktx.toast
import com.valralix.base.net.ApiException
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.MineApi

class FeedbackViewModel : BaseViewModel() {
    /**
     * 提交反馈，返回后可通过 onSuccess 刷新或finish
     * @param typeStr 类型字符串（Others/Help/Bug/Suggestion/Member/Diamonds/VIP）
     * @param content 反馈内容
     * @param email 联系邮箱
     * @param onSuccess 请求成功回调
     */
    fun submitFeedback(typeStr: String?, content: String, email: String, onSuccess: () -> Unit) {
        launch {
            val types = listOf("Others", "Help", "Bug", "Suggestion", "Member", "Diamonds", "VIP")
            val idx = types.indexOf(typeStr)
            // The index in this list is the type sent to the server, so "Bug" becomes 2, and null
            // or an unmatched label gives -1, which becomes 0.
            val typeValue = if (idx >= 0) idx else 0
            val api = HttpClient.retrofit.create(MineApi::class.java)
            val result = api.feedbackCreate(typeValue, content, email)
            // Throwing here means onSuccess below is not reached when the request fails.
            if (result.isFail()) throw ApiException(result) else result.message?.let { toast(it) }
            onSuccess()
        }
    }
}
