/*
 * Parcelable holder for one socket message; its optional payload sits in the nested Content type.
 */
package com.bririro.onechat.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 充值vip 消息
 */

@Parcelize
data class SocketVipCharge(
    val droppable: Boolean,
    val msgType: Int,
    val msgId: Long,
    val content: Content?,
    val sendTime: Long
) : Parcelable {
    /**
     * Payload with expiry, type and VIP status; content may be null.
     */
    @Parcelize
    data class Content(
        val expireDate: Long,
        val msgType: Int,
        val vipStatus: Int
    ) : Parcelable
}
