/*
 * Declares Retrofit calls for random matching: matching an anchor, the match card count, claim and
 * info, link card info, random match info, changing the ad source, and hanging up on one's own
 * side. They span the vivalive-room, vivalive-activity and user modules, and each is a POST to the
 * base URL root routed by its headers.
 */
package com.bririro.onechat.net.api

import com.bririro.onechat.model.CardNum
import com.bririro.onechat.model.Match
import com.bririro.onechat.model.RandomInfo
import com.bririro.onechat.net.ApiResult
import com.bririro.onechat.net.Business
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface MatchApi {
    // 匹配模块相关
    // 匹配随机女神
    @Business(*[
        "packageAppId", "appId", "userId", "appKey", "deviceId", "ip", "androidId", "streamType:1",
        "disjunctor:true"
    ])
    /**
     * This takes no arguments, so the call carries only its fixed headers and Business entries,
     * including disjunctor:true.
     */
    @Headers("module:vivalive-room", "appId:v.r.matchAnchor", "method:matchAnchor")
    @POST("/")
    suspend fun match(): ApiResult<Match>

    // 匹配卡
    // 匹配卡数量查询
    @Business(*[
        "packageAppId", "appId", "userId", "appKey", "deviceId", "ip"
    ])
    @Headers("module:vivalive-activity", "appId:v.acti.queryMatchCardNum", "method:queryMatchCardNum")
    @POST("/")
    suspend fun queryMatchCardNum(): ApiResult<CardNum>

    // 匹配卡领取
    @Business(*[
        "packageAppId", "appId", "userId", "appKey", "deviceId", "ip",
        "activityType:108", "extra:{recType:1}"
    ])
    /**
     * matchCardGet, matchCardGetInfo and linkCardGetInfo all use the joinActivity route. The
     * activityType (108 or 109) and the recType (1 or 0) in their Business lists are what set them
     * apart.
     */
    @Headers("module:vivalive-activity", "appId:v.acti.joinActivity", "method:joinActivity")
    @POST("/")
    suspend fun matchCardGet(): ApiResult<String>

    // 匹配卡信息查询
    @Business(*[
        "packageAppId", "appId", "userId", "appKey", "deviceId", "ip",
        "activityType:108", "extra:{recType:0}"
    ])
    /**
     * This has the same activityType:108 as matchCardGet, but recType:0 instead of 1.
     */
    @Headers("module:vivalive-activity", "appId:v.acti.joinActivity", "method:joinActivity")
    @POST("/")
    suspend fun matchCardGetInfo(): ApiResult<String>

    // 更换广告来源
    @FormUrlEncoded
    @Business(*[
        "packageAppId", "appId", "userId"
    ])
    /**
     * This goes to module user. adjustNetwork is a non-null String, so the field is always present
     * in the form.
     */
    @Headers("module:user", "appId:v.u.changeAdSource", "method:changeAdSource")
    @POST("/")
    suspend fun changeAdSource(
        @Field("adjustNetwork") adjustNetwork: String
    ): ApiResult<Any>

    // link卡信息查询
    @Business(*[
        "packageAppId", "appId", "userId", "appKey", "deviceId", "ip",
        "activityType:109", "extra:{recType:0}"
    ])
    @Headers("module:vivalive-activity", "appId:v.acti.joinActivity", "method:joinActivity")
    @POST("/")
    suspend fun linkCardGetInfo(): ApiResult<String>

    // 匹配随机信息
    @Business(*[
        "packageAppId", "appId", "userId", "appKey", "deviceId", "ip", "androidId"
    ])
    /**
     * Its Business list adds androidId, which the activity-module calls in this interface do not
     * list.
     */
    @Headers("module:vivalive-room", "appId:v.r.queryRandomInfo", "method:queryRandomInfo")
    @POST("/")
    suspend fun queryRandomInfo(): ApiResult<RandomInfo>

    // 自己的主动中断
    @FormUrlEncoded
    @Business(*[
        "packageAppId", "appId", "userId"
    ])
    /**
     * The link is identified by linkAppId, linkUserId and cname only. Unlike cancelLink, no liveId
     * is sent.
     */
    @Headers("module:vivalive-room", "appId:v.r.fainLink", "method:fainLink")
    @POST("/")
    suspend fun fainLink(
        @Field("linkAppId") linkAppId: String?,
        @Field("linkUserId") linkUserId: String?,
        @Field("cname") cname: String?
    ): ApiResult<Any>
}
