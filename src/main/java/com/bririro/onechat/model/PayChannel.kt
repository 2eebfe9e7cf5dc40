/*
 * Immutable record of one payment channel's settings, where the text fields and presentRate may be
 * null but every Int field is required.
 */
package com.bririro.onechat.model

data class PayChannel(
    val country: String?,
    val gmtModify: String?,
    val presentRate: Double?,
    val probability: Int,
    val icon: String?,
    val sort: Int,
    val gmtCreate: String?,
    val payType: Int,
    val enable: Int,
    val appId: String?,
    val payChannel: String?,
    val id: Int
)
