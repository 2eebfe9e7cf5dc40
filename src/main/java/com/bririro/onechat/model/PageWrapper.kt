/*
 * Pairs a page number with that page's nullable list of entries.
 */
package com.bririro.onechat.model

data class PageWrapper<T>(
    val page: Int,
    val data: List<T>?
)
