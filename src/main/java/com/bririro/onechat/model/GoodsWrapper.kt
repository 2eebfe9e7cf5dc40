/*
 * Pairs a Goods with a nullable language; equality compares goods by id only, plus lang.
 */
package com.bririro.onechat.model

data class GoodsWrapper(
    val goodsDto: Goods,
    val lang: String?
)
