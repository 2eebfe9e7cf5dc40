/*
 * Holds one goods record as a data class of mostly nullable strings and integer fields. It
 * overrides equals and hashCode so that two records with the same id count as equal even when
 * every other field differs. This matters wherever records sit in sets or serve as map keys. The
 * generated toString, copy and component functions still use all properties.
 */
package com.bririro.onechat.model

data class Goods(
    val broadcast: Int,
    val explain: String?,
    val subCategory: Int,
    val gmtModify: String?,
    val goodsBgColor: String?,
    val title: String?,
    val showPosition: String?,
    val operator: String?,
    val price: Int,
    val extra: String?,
    val appId: String?,
    val id: Int,
    val lang: String?,
    val group: Int,
    val productId: Int,
    val giftTab: String?,
    val defaultShow: Int,
    val gmtCreate: String?,
    val version: Int,
    val url: String?,
    val minLevel: Int,
    val superCategory: Int,
    val activityUrl: String?,
    val charm: Int,
    val guardValue: Int,
    val serial: Int,
    val effectSize: Int,
    val effect: String?,
    val subType: String?,
    val effectDuration: Int,
    val extendType: Int,
    val goodsInfo: String?,
    val status: Int,
    val subCategoryType: Int,
    val previewUrl: String?,
    val ninePatchUrl: String?,
    val music: String?,
    val groupName: String?
) {
    // Goods are identified by id alone.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any object that is not a Goods, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as Goods

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Returning the id itself keeps hashing consistent with equals: records with id 42 always
        // hash to 42.
        return id
    }
}
