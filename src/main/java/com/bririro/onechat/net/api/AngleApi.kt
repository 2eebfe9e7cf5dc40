/*
 * Declares Retrofit calls that fetch anchor lists for the home screens. Each is a form-encoded
 * POST to the base URL root under module vivalive-anchor, routed by its appId and method headers.
 * The caller passes the page number or limit, while a page size, where one is fixed, sits in the
 * Business list instead.
 */
package com.bririro.onechat.net.api

import com.bririro.onechat.model.Angel
import com.bririro.onechat.model.AngelPage
import com.bririro.onechat.model.HomeStatus
import com.bririro.onechat.net.ApiResult
import com.bririro.onechat.net.Business
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

// module=vivalive-anchor
interface AngleApi {

    // 女神列表
    @Business(*[
        "appId", "userId", "packageAppId", "appKey", "productId", "deviceId", "querySign:1",
        "abandonRobotFlag:true"
    ])
    /**
     * countryCode is sent as the lang field, and when it is null Retrofit leaves it out of the
     * form. underReview defaults to false and is then sent as false.
     */
    @Headers("module:vivalive-anchor", "appId:v.a.getAngleListNew", "method:getAngleListNew")
    @POST("/")
    @FormUrlEncoded
    suspend fun queryAngleList(
        @Field("pageNo") pageNo: Int,
        @Field("lang") countryCode: String? = null,
        @Field("underReview") underReview: Boolean = false
    ): ApiResult<AngelPage>

    // 主页，平台active列表
    @Business(*[
        "appId", "userId", "packageAppId", "appKey", "productId", "deviceId", "pageSize:30",
    ])
    /**
     * The argument named pageNo is sent under the form field linkPriceLimit. The page size is
     * fixed at 30 by the Business list rather than passed in.
     */
    @Headers("module:vivalive-anchor", "appId:v.a.queryLinkRecList", "method:queryLinkRecList")
    @POST("/")
    @FormUrlEncoded
    suspend fun queryLinkRecList(
        @Field("linkPriceLimit") pageNo: Int,
    ): ApiResult<List<Angel>>

    // 主页
    @Business(
        *["appId", "userId", "packageAppId", "appKey", "productId", "deviceId",]
    )
    /**
     * This takes the same three fields as queryAngleList, but it reads back a plain list of Angel
     * instead of an AngelPage.
     */
    @Headers("module:vivalive-anchor", "appId:v.a.queryStarList", "method:queryStarList")
    @POST("/")
    @FormUrlEncoded
    suspend fun queryStarList(
        @Field("pageNo") pageNo: Int,
        @Field("lang") countryCode: String? = null,
        @Field("underReview") underReview: Boolean = false
    ): ApiResult<List<Angel>>

    // 查询状态列表
    @Business(
        *[
            "appId", "userId", "packageAppId", "appKey", "productId", "deviceId",
            "pageSize:20",
        ]
    )
    /**
     * Unlike the other list calls here, the country code travels as the countryCode field rather
     * than lang, and the page size is fixed at 20 in the Business list.
     */
    @Headers("module:vivalive-anchor", "appId:v.a.queryStatusList", "method:queryStatusList")
    @POST("/")
    @FormUrlEncoded
    suspend fun queryStatusList(
        @Field("pageNo") pageNo: Int,
        @Field("countryCode") countryCode: String? = null,
        @Field("underReview") underReview: Boolean = false
    ): ApiResult<List<HomeStatus>>
}
