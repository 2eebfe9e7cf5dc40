/*
 * Parcelable data holder: three nullable strings and an integer status.
 */
package com.bririro.onechat.socket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Socket2012(
    val id: String?,
    val appId: String?,
    val userId: String?,
    val status: Int,
) : Parcelable
