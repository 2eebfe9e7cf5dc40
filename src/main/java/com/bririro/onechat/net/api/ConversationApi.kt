/*
 * Declares Retrofit calls that support chat: a batch lookup of user roles and states, a read
 * receipt for an anchor message, and fetching the IM token. Each is a form-encoded POST to the
 * base URL root, routed by its module, appId and method headers.
 */
package com.bririro.onechat.net.api

import com.bririro.onechat.model.UserRole
import com.bririro.onechat.net.ApiResult
import com.bririro.onechat.net.Business
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

//module=vivalive-anchor
interface ConversationApi {
    /**
     * 批量查询用户角色与状态
     */
    @FormUrlEncoded
    @Business(*[
        "appId", "userId"
    ])
    @Headers(
        "module:vivalive-anchor",
        "appId:v.a.batchQueryRoleAndStateInfo",
        "method:batchQueryRoleAndStateInfo"
    )
    /**
     * ids is a single string field, so when several users are looked up at once the caller must
     * pack them into that one value.
     */
    @POST("/")
    suspend fun batchQueryRoleAndStateInfo(@Field("ids") ids: String?): ApiResult<List<UserRole>>

    @Business(*[
        "packageAppId", "appId", "userId", "appKey", "deviceId", "ip"
    ])
    /**
     * This is sent under module vivalive-activity, not vivalive-anchor. The message is identified
     * by angleAppId, angleUserId and msgId.
     */
    @FormUrlEncoded
    @Headers("module:vivalive-activity", "appId:v.acti.userReadAngleMessage", "method:userReadAngleMessage")
    @POST("/")
    suspend fun userReadAngleMessage(
        @Field("angleAppId") angleAppId: String?,
        @Field("angleUserId") angleUserId: String?,
        @Field("msgId") msgId: Int
    ): ApiResult<Any>

    /**
     * 获取IM token
     */
    @FormUrlEncoded
    @Business(*[
        "appId", "appKey"
    ])
    /**
     * Retrofit splits each header at its first colon and trims the value, so the spaces after the
     * colons never reach the header values.
     */
    @Headers(
        "module: vivalive-message",
        "appId: v.video.message.MessageService.addImUser",
        "method: addImUser"
    )
    @POST("/")
    suspend fun getImToken(
        @Field("userId") userId: String?,
        @Field("nickName") nickName: String?,
        @Field("headImg") headImg: String?
    ): ApiResult<String>
}
