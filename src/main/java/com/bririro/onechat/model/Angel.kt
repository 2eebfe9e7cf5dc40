package com.bririro.onechat.model

import com.dallavia.onechat.R

/**
 * One host in the home lists.
 */
data class Angel(
    val appId: String?,
    val userId: String?,
    val vsId: Int,
    val uid: Int,
    val headImg: String?,
    val cover: String?,
    val nickName: String?,
    val price: Int,
    val vipPrice: Int,
    val age: Int,
    val hasVideo: Boolean,
    var status: Int
) {

    // The same codes as UserDetail.getStatusIcon.
    val statusIcon: Int
        get() = when (status) {
            0 -> R.drawable.bg_green_dot
            1 -> R.drawable.bg_yellow_dot
            else -> R.drawable.bg_gray_dot
        }

    // The same codes as UserDetail.getStatusStr.
    val statusDesc: String
        get() = when (status) {
            0 -> "Online"
            1 -> "busy"
            2 -> "Offline"
            else -> ""
        }
}
