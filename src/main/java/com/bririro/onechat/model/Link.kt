/*
 * Holds call connection data parsed with fastjson. Each JSONField name fixes the JSON key for its
 * property, so renaming a Kotlin property keeps the mapping. The other party's profile arrives
 * nested as TargetUserInfo.
 */
package com.bririro.onechat.model

import com.alibaba.fastjson.annotation.JSONField

/**
 * Link：连线数据，targetUserInfo 为对方用户简要信息。
 */
data class Link(
    @JSONField(name = "cname") val cname: String?,
    @JSONField(name = "targetUserInfo") val targetUserInfo: TargetUserInfo?,
    @JSONField(name = "liveId") val liveId: Int,
    @JSONField(name = "waitExpireTime") val waitExpireTime: Long,
    @JSONField(name = "token") val token: String?,
    @JSONField(name = "linkFreeTimeMills") val linkFreeTimeMills: Long
) {
    /**
     * Every property here is nullable, so callers must handle any profile field being absent.
     */
    data class TargetUserInfo(
        @JSONField(name = "uid") val uid: Int?,
        @JSONField(name = "headImg") val headImg: String?,
        @JSONField(name = "appId") val appId: String?,
        @JSONField(name = "nickname") val nickname: String?,
        @JSONField(name = "userId") val userId: String?,
        @JSONField(name = "age") val age: Int?
    )
}
