/*
 * Holds a record that fastjson builds from JSON, with each @JSONField name binding a JSON key to a
 * property, including keys spelled differently from their property, such as "VipPrice" for
 * vipPrice. @Parcelize generates the Parcelable code, so an instance and its nested Msg list can
 * be written to and read back from a Parcel.
 */
package com.bririro.onechat.model

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.parcelize.Parcelize

/**
 * The generated Parcel code covers only primary-constructor properties, so every field to be
 * carried must stay in this constructor.
 */
@Parcelize
data class Match(
    @JSONField(name ="linkAppId" )    val linkAppId: String?,
    @JSONField(name ="linkVideoAddress" )     val linkVideoAddress: String?,
    @JSONField(name ="linKPortraitUrl" )      val linKPortraitUrl: String?,
    @JSONField(name ="matchResult")     val matchResult: Boolean,
    @JSONField(name ="cname")     val cname: String?,
    @JSONField(name ="linkAge")     val linkAge: Int,
    @JSONField(name ="msgList" ) val msgList: List<Msg>?,
    @JSONField(name ="userId")     val userId: String?,
    @JSONField(name ="liveId" )     val liveId: Int,
    @JSONField(name ="setVoice" )     val setVoice: Int,
    @JSONField(name ="lianmaiLinkType")     val lianmaiLinkType: Int,
    @JSONField(name ="linkName" )     val linkName: String?,
    @JSONField(name ="token" )     val token: String?,
    @JSONField(name ="randomVideo" )     val randomVideo: String?,
    @JSONField(name ="price")     val price: Int,
    @JSONField(name ="VipPrice" )     val vipPrice: Int,
    @JSONField(name ="grade" )     val grade: String?,
    @JSONField(name ="appId" )     val appId: String?,
    @JSONField(name ="linkUserId" )    val linkUserId: String?,
    @JSONField(name ="userType" )     val userType: Int,
    @JSONField(name ="linkUid")     val linkUid: Int,
    @JSONField(name ="linkFreeTimeMills" )     val linkFreeTimeMills: Int?
) : Parcelable {
    @Parcelize

    data class Msg(
        @JSONField(name ="timeGap")    val timeGap: Int,
        @JSONField(name ="contentType")    val contentType: Int,
        @JSONField(name ="content")     val content: String?
    ) : Parcelable
}
