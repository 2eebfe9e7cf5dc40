/*
 * Declares Retrofit calls for one-to-one links: price lookup, requesting, cancelling, refusing and
 * accepting. getLinkPrice takes appId and userId as plain fields and has no Business list. The
 * four room calls go to module vivalive-room with streamType:1 in their Business lists, and each
 * names the other side as linkAppId and linkUserId. Cancel, refuse and accept also carry the cname
 * and liveId of the link concerned.
 */
package com.bririro.onechat.net.api

import com.bririro.onechat.model.Link
import com.bririro.onechat.model.LinkAcceptResult
import com.bririro.onechat.model.LinkPrice
import com.bririro.onechat.net.ApiResult
import com.bririro.onechat.net.Business
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 连线模块
 */
interface LinkApi {

    // 获取连线价格
    @FormUrlEncoded
    @Headers("module:vivalive-anchor", "appId:v.a.getLinkPrice", "method:getLinkPrice")
    @POST("/")
    suspend fun getLinkPrice(
        @Field("appId") appId: String?,
        @Field("userId") userId: String?
    ): ApiResult<LinkPrice>

    // 发起连线
    @Business(*[
        "packageAppId", "appId", "userId", "appKey", "deviceId", "ip", "androidId", "streamType:1",
        "taskSign:0"
    ])
    /**
     * The parameters named appId and userId are sent as linkAppId and linkUserId. useLinkCard
     * defaults to false and is sent as linkCardUsable. taskSign:0 appears only in this call's
     * Business list.
     */
    @FormUrlEncoded
    @Headers("module:vivalive-room", "appId:v.r.requestLink", "method:requestLink")
    @POST("/")
    suspend fun requestLink(
        @Field("linkAppId") appId: String?,
        @Field("linkUserId") userId: String?,
        @Field("linkCardUsable") useLinkCard: Boolean = false,
    ): ApiResult<Link>

    // 取消连线
    @FormUrlEncoded
    @Business(*[
        "packageAppId", "appId", "userId", "appKey", "deviceId", "ip", "androidId", "streamType:1",
    ])
    /**
     * cname and liveId are passed through as given. A null cname is omitted from the form, while
     * liveId is an Int and is always sent.
     */
    @Headers("module:vivalive-room", "appId:v.r.cancelLink", "method:cancelLink")
    @POST("/")
    suspend fun cancelLink(
        @Field("linkAppId") linkAppId: String?,
        @Field("linkUserId") linkUserId: String?,
        @Field("cname") cname: String?,
        @Field("liveId") liveId: Int,
    ): ApiResult<Any>

    // 女神拒绝电话请求
    @Business(*[
        "packageAppId", "appId", "userId", "appKey", "deviceId", "ip", "androidId", "streamType:1",
    ])
    /**
     * The Kotlin name receiveCallReject maps to the refuseLink route. It takes the same four
     * fields as cancelLink and receiveCallAccept.
     */
    @Headers("module:vivalive-room", "appId:v.r.refuseLink", "method:refuseLink")
    @POST("/")
    @FormUrlEncoded
    suspend fun receiveCallReject(
        @Field("linkAppId") linkAppId: String?,
        @Field("linkUserId") linkUserId: String?,
        @Field("cname") cname: String?,
        @Field("liveId") liveId: Int,
    ): ApiResult<Any>

    // 女神接受电话请求
    @Business(*[
        "packageAppId", "appId", "userId", "appKey", "deviceId", "ip", "androidId", "streamType:1",
    ])
    /**
     * This maps to the acceptLink route and is the only call in this interface that reads back a
     * LinkAcceptResult.
     */
    @Headers("module:vivalive-room", "appId:v.r.acceptLink", "method:acceptLink")
    @POST("/")
    @FormUrlEncoded
    suspend fun receiveCallAccept(
        @Field("linkAppId") linkAppId: String?,
        @Field("linkUserId") linkUserId: String?,
        @Field("cname") cname: String?,
        @Field("liveId") liveId: Int,
    ): ApiResult<LinkAcceptResult>
}
