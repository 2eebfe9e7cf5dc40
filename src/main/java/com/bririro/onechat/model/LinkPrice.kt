package com.bririro.onechat.model

/**
 * LinkPrice：连线定价数据。
 */
data class LinkPrice(
    val price: Int,
    val vipPrice: Int,
    val linkCommission: Int
)
