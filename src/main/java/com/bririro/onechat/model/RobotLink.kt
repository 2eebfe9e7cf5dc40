package com.bririro.onechat.model

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.parcelize.Parcelize

/**
 * @Description: 机器人消息数据
 */
@Parcelize
data class RobotLink(

    @JSONField(name = "headImg") val headImg: String?,
    @JSONField(name = "gender") val gender: Int,
    @JSONField(name = "isRobotZ") val isRobotZ: Boolean,
    @JSONField(name = "nickName") val nickName: String?,
    @JSONField(name = "msgId") val msgId: Int,
    @JSONField(name = "message") val message: String?,
    @JSONField(name = "countryCode") val countryCode: String?,
    @JSONField(name = "robotType") val robotType: Int,
    @JSONField(name = "robotStyleAbVersion") val robotStyleAbVersion: Int,
    @JSONField(name = "action") val action: String?,
    @JSONField(name = "rejectNotify") val rejectNotify: Boolean,
    @JSONField(name = "angleUserId") val angleUserId: String?,
    @JSONField(name = "extendType") val extendType: Int,
    @JSONField(name = "age") val age: Int,
    @JSONField(name = "angleAppId") val angleAppId: String?,

    val privateVideoUrl: String?,
    val privatePhotoUrl: String?
) : Parcelable
