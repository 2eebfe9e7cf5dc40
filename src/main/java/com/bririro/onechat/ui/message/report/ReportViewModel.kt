package com.bririro.onechat.ui.message.report

import com.valralix.base.common.BaseViewModel
import com.bririro.onechat.utils.IMUtils

class ReportViewModel : BaseViewModel() {
    fun requestReport(id: Int, type: Int, content: String?, onSuccess: (String?) -> Unit) {
        launch {
            // Deletes the conversation, then reports a fixed success message.
            IMUtils.deleteConversation(id)
            onSuccess("Success")
        }
    }
}
