/*
 * Parcelable record of nullable strings, an optional Int, and a required Int reason.
 */
package com.bririro.onechat.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocketCancelLink(
    val cname: String?,
    val linkAppId: String?,
    val linkUserId: String?,
    val liveId: Int?,
    val message: String?,
    val reason: Int,
) : Parcelable
