package com.bririro.onechat.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 退出连线广播
 */
@Parcelize
data class SocketQuitLink(val liveId: Int, val cname: String?, val reason: Int, val message: String) :
    Parcelable
