package com.bririro.onechat.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user: session token, out role and profile. Stored whole in MMKV.
 */
@Parcelize
data class User(
    val token: String?,
    val outRole: String?,
    var userInfo: UserInfo?
) : Parcelable {

    @Parcelize
    data class UserInfo(
        val id: Int,
        val userId: String?,
        val appId: String?,
        var nickname: String?,
        var headImg: String?,
        val age: Int,
        var lang: String?,
        var birthday: String?,
        val albumNum: Int,
        val mobile: String?
    ) : Parcelable
}
