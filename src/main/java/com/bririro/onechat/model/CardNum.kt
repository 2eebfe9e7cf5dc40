/*
 * Holds a count and an expiry value for each card type, made Parcelable by the parcelize plugin.
 * Equality and hashing are written by hand so that they agree with each other.
 */
package com.bririro.onechat.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CardNum(
    val cardExpireTime: Int,
    val linkCardNum: Int,
    val matchCardNum: Int,
    val cpCardExpireTime: String?,
    val mixCardNum: Int,
    val linkCardExpireTime: Int,
    val pickCardNum: Int,
    val downloaded: Int,
    val mixCardExpireTime: Int,
    val pickCardExpireTime: Int,
    val cpCardNum: Int
) : Parcelable {
    // Equality and hash only consider the card counts, not expiry times or download state.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // Smart cast is sound because the class check above already returned false for null or
        // other types.
        other as CardNum

        if (linkCardNum != other.linkCardNum) return false
        if (matchCardNum != other.matchCardNum) return false
        if (mixCardNum != other.mixCardNum) return false
        if (pickCardNum != other.pickCardNum) return false
        if (cpCardNum != other.cpCardNum) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same five counts with multiplier 31, so equal objects hash equally; counts
        // 1,0,0,0,0 give 1, 31, 961, 29791, then 923521.
        var result = linkCardNum
        result = 31 * result + matchCardNum
        result = 31 * result + mixCardNum
        result = 31 * result + pickCardNum
        result = 31 * result + cpCardNum
        return result
    }
}
