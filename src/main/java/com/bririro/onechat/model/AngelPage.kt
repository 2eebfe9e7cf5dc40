/*
 * One page of Angel items; only pageNo can be reassigned.
 */
package com.bririro.onechat.model

data class AngelPage(
    var pageNo: Int,
    val hasMore: Boolean,
    val pageSize: Int,
    val vipStatus: String?,
    val items: List<Angel>?
)
