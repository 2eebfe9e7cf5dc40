package com.bririro.onechat.model

/**
 * HomeStatus 数据模型
 */
data class HomeStatus(
    val uid: Int?,
    val headImg: String?,
    val city: Any?,
    val regionName: String?,
    val appId: String?,
    val nickname: String?,
    val userId: String?,
    val flagUrl: String?,
    val age: Int?
)
