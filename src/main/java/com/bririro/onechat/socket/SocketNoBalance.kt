package com.bririro.onechat.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 用户金币不足，不能建立连接
 */
@Parcelize
data class SocketNoBalance(val countDown: Int, val userGold: Int) : Parcelable
