/*
 * Immutable daily sign-in data: a flag, a day count and a list of nested Award records.
 */
package com.bririro.onechat.model

data class DailySign(
    val flag: Boolean,
    val awards: List<Award>,
    val days: Int
){
    /**
     * Only goodsValue, sort and goodsType are non-null; the other fields may be null.
     */
    data class Award(
        val goodsId: String?,
        val goodsLevel: String?,
        val goodsValue: Int,
        val sort: Int,
        val awardTime: String?,
        val goodsType: Int,
        val goodsUrl: String?,
        val goodsGroupId: String?,
        val goodsPrice: String?,
        val useDays: String?,
        val goodsName: String?,
        val goodsNum: String?,
        val status: String?,
        val timeUnit: String?
    )
}
