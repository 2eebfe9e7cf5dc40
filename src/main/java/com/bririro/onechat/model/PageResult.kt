/*
 * Holds one page of a paged response and exposes it through IApi, with items serving as data and
 * message serving as msg.
 */
package com.bririro.onechat.model

import com.valralix.base.net.IApi

data class PageResult<T>(
    override val code: Int?,
    val hasMore: Boolean,
    val page: Int,
    val pageSize: Int,
    val totalCount: Int,
    val items: List<T>?,
    val message: String? =null,
    val success: Boolean,
    val requestId: String?,
) :
    IApi<List<T>> {
    override val data: List<T>?
        get() = items

    override val msg: String?
        get() = message

}
