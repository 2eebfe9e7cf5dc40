package com.bririro.onechat.model

/**
 * LinkAcceptResult：接听连线的结果数据。
 */
data class LinkAcceptResult(
    val cname: String?,
    val liveId: Int,
    val token: String?
)
