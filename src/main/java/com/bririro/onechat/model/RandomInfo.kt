package com.bririro.onechat.model

/**
 * @Description: 随机聊天数据
 */
data class RandomInfo(

    val cardNum: Int,
    val randomPrice: Int,
    val vipRandomPrice: Int
)
