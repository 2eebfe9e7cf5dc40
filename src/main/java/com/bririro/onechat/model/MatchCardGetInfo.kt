/*
 * Holds a card query result as a nullable response string plus nullable extra details that nest a
 * list of received awards; @Parcelize generates the Parcelable code so whole objects can be put
 * into Android Bundles and Intents.
 */
package com.bririro.onechat.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchCardGetInfo(
    val response: String?,
    val extra: Extra?
) : Parcelable {
    /**
     * These fields are var, so holders can change them after construction; dataNull is false
     * whenever the constructor call leaves it out.
     */
    @Parcelize
    data class Extra(
        var cardExpireTime: Long,
        var tomorrowRec: Int,
        var countDown: Long,
        var queryTime: Long,
        var receivedAwards: List<ReceivedAward>?,
        var dataNull: Boolean = false
    ) : Parcelable {
        @Parcelize
        data class ReceivedAward(
            val goodsId: Int,
            val goodsNum: Int,
            val goodsType: Int,
            val propertyUseTime: Int,
            val timeUnit: Int,
            val useDays: Int
        ) : Parcelable {
            override fun toString(): String {
                return "ReceivedAward(goodsId=$goodsId, goodsNum=$goodsNum, goodsType=$goodsType, propertyUseTime=$propertyUseTime, timeUnit=$timeUnit, useDays=$useDays)"
            }
        }


    }
}
