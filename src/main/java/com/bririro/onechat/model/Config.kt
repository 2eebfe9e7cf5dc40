/*
 * Configuration key/value entry with an optional time window, an enable flag, a sort order and
 * app, product and city identifiers; its text fields may be null.
 */
package com.bririro.onechat.model

data class Config(
    val id: Int,
    val parentId: Int,
    val biz: Int,
    val startTime: String?,
    val endTime: String?,
    val enable: Boolean,
    val key: String?,
    val value: String?,
    val classType: Int,
    val sort: Int,
    val appId: String?,
    val productId: Int,
    val owner: String?,
    val gmtModify: String?,
    val cityId: Int,
    val gmtCreate: String?,
    val name: String?
)
