/*
 * Holds one user's account data (currencies, levels, VIP and noble fields) as a Parcelable record,
 * and works out VIP membership from its status, expiry and payment fields.
 */
package com.bririro.onechat.model

import android.os.Parcelable
import com.valralix.base.utils.parseDateAuto
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserAccount(
    val appId: String?,
    val userId: String?,
    val rideLevel: String?,
    val vipLevel: String?,
    val userGrade: Int,
    var gold: Int,
    val diamonds: Int,
    val payStatus: Int,
    val vipType: String?,
    val vipStatus: Int,
    val vipExpire: String?,
    val nobleLevel: String?,
    val nobleExpire: String?,
    val nobleBuyWay: String?,
    val hitSongCount: String?,
    val gmtModify: String?,
    val agentLimit: Int,
    val vigor: Int,
    val id: String?,
    val productId: String?,
    val cashOutVigor: String?,
    val follows: String?,
    val gmtCreate: String?,
    val anchorLevel: String?,
    val fans: String?,
    val richLevel: String?,
    var cardNum: CardNum?
) : Parcelable {

/**
 * A positive payStatus grants VIP even when the expiry has passed, so vipStatus 0 with payStatus 1
 * returns true.
 */
fun isVip(): Boolean {
        // 1. Kiểm tra theo hạn sử dụng
        if (vipStatus == 1) {
            vipExpire?.let {
                // When parseDateAuto returns null, the time becomes 0, which counts as expired.
                if ((it.parseDateAuto()?.time ?: 0L) > System.currentTimeMillis()) {
                    return true
                }
            }
        }
        // 2. Kiểm tra theo payStatus
        return payStatus > 0
    }
}
