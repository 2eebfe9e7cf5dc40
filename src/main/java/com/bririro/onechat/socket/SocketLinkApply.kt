package com.bririro.onechat.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 邀请连线
 */
@Parcelize
data class SocketLinkApply(
    val age: Int, val androidId: String?, val appId: String?, val city: String?, val cname: String?,
    val eventTime: Long?, val liveId: Int, val name: String?, val portraitUri: String?, val sex: Int,
    var acceptFree: Boolean = false, val streamType: Int, val uid: Int, val userId: String?
) : Parcelable
