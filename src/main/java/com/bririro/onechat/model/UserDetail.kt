/*
 * Holds one user's profile as a Room row in the user_detail table, keyed by vsId with no
 * auto-generation, and as a Parcelable so it can be passed between Android components. The status
 * field drives both display helpers, which map the same status codes to a dot icon and a text
 * label.
 */
package com.bririro.onechat.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.dallavia.onechat.R
import kotlinx.parcelize.Parcelize

/**
 * Room needs the two converters to store the covers string list and the secrets list in this row.
 */
@Entity(tableName = "user_detail")
@TypeConverters(StringListConverter::class, SecretsListConverter::class)
@Parcelize
data class UserDetail(
    val starLevel4Real: String?,
    val timeStr: String?,
    @PrimaryKey(autoGenerate = false)
    val vsId: Int,
    val cover: String?,
    val linkMinMinutes: String?,
    val price: Int,
    val vipPrice: Int,
    val appId: String?,
    val tag: String?,
    val applyTime: String?,
    val recommendFlag: String?,
    var headImg: String?,
    val level: Int,
    val nickName: String?,
    val weight: String?,
    val index: String?,
    val commentTag: String?,
    val secrets: List<Secrets>?,
    val hotFlag: String?,
    val isSuperAnchor: String?,
    val starFlag: String?,
    val grade: String?,
    val linkCommission: String?,
    val starLevel: String?,
    val displayId: Int,
    var status: Int, // 在线状态
    val affinity: String?,
    val income: String?,
    val whatsapp: String?,
    val role: Int,
    val gender: Int,
    val distance: String?,
    val city: String?,
    val regionName: String?,
    val description: String?,
    val recommendNum: String?,
    val specialId: Boolean?,
    val gold: String?,
    val videoUrl: String?,
    val countryCode: String?,
    val lang: String?,
    val followRelation: String?,
    val covers: List<String>?,
    val hasVideo: String?,
    val verifyFlag: String?,
    val linkFansLevel: String?,
    val commentContent: String?,
    val flagUrl: String?,
    val userId: String?,
    val videoCoverUrl: String?,
    val serverNum: String?,
    val age: Int
) : Parcelable {

    // Status 0 gives a green dot and 1 a yellow dot; 2 and any other code share the gray dot.
    fun getStatusIcon(): Int {
        return when(status) {
            0 -> R.drawable.bg_green_dot
            1 -> R.drawable.bg_yellow_dot
            else -> R.drawable.bg_gray_dot
        }
    }

    // Any code other than 0, 1 or 2 gives an empty string, whereas getStatusIcon falls back to
    // gray.
    fun getStatusStr(): String {
        return when(status){
            0 -> "Online"
            1 -> "busy"
            2 -> "Offline"
            else -> ""
        }
    }

    // Secrets items are not entities of their own; they are kept inside the UserDetail row through
    // SecretsListConverter.
    @Parcelize
    class Secrets(
        val id: Int,
        val url: String?,
        val unlock: Int,
        val type: Int,
        val price: String?,
        val videoAddress: String?
    ): Parcelable
}
