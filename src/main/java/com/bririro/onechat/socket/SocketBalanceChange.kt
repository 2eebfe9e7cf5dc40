/*
 * Parcelable holder of two integers, a message type and an amount.
 */
package com.bririro.onechat.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocketBalanceChange(
    val msgType: Int,
    val userGold: Int,
) : Parcelable
