/*
 * Declares the Retrofit endpoints for the payment flow: loading price configs and pay channels,
 * creating a recharge order, and sending purchase tokens and receipts to the server to be checked.
 * Every call posts to the same root path, and only its module, appId and method headers tell them
 * apart. Changing one of those header values therefore points the call at a different server
 * method. Each function is a suspend call that returns an ApiResult wrapper.
 */
package com.bririro.onechat.net.api

import com.bririro.onechat.model.PayChannel
import com.bririro.onechat.model.PayConfig
import com.bririro.onechat.net.ApiResult
import com.bririro.onechat.net.Business
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface PayApi {

    /**
     * Business entries are either bare names or name:value pairs such as bizVersion:3. configId
     * defaults to null, and Retrofit leaves out a Field whose value is null. A call without
     * configId therefore sends only type, channel, itemType and showType.
     */
    @Business(*["appId", "packageAppId", "bizVersion:3"])
    @FormUrlEncoded
    @Headers("module:vivalive-ms", "appId:v.ms.moneyConfig", "method:moneyConfig")
    @POST("/")
    suspend fun moneyConfig(
        @Field("type") type: Int, @Field("channel") channel: Int,
        @Field("itemType") itemType: Int, @Field("configId") configId: Int? = null, @Field("showType") showType: Int
    ): ApiResult<List<PayConfig>>


    /**
     * currency and channel default to INR and googleplay and are sent unless the caller overrides
     * them. Passing null for any parameter drops that field from the form body. Unlike the other
     * calls, the result type itself is nullable.
     */
    @Business(*["packageAppId", "appId", "userId", "appKey", "deviceId", "ip"])
    @FormUrlEncoded
    @Headers("module:vivalive-order", "appId:v.o.recharge", "method:recharge")
    @POST("/")
    suspend fun recharge(
        @Field("goodsUniqueCode") goodsUniqueCode: String?,
        @Field("payPrice") payPrice: Int?,
        @Field("buyGoodsType") buyGoodsType: Int?,
        @Field("payWay") payWay: Int?,
        @Field("currency") currency: String? = "INR",
        @Field("channel") channel: String? = "googleplay",
        @Field("extra") extra: String?,
        @Field("payChannel") payChannel: String?,
        @Field("channelType") channelType: String?,
        @Field("pageName") pageName: String?,
        @Field("bizVersion") bizVersion: Int?,
    ): ApiResult<String>?


    @Business(*["packageAppId", "appId", "userId", "appKey", "deviceId", "ip"])
    @FormUrlEncoded
    @Headers("module:vivalive-pay", "appId:v.video.pay.payRemoteService.payCheckGoogle", "method:payCheckGoogle")
    @POST("/")
    suspend fun payCheckGoogle(
        @Field("payProductId") payProductId: String?,
        @Field("subscriptionId") subscriptionId: String?,
        @Field("payToken") payToken: String?,
        @Field("receipt") receipt: String?,
        @Field("extra") extra: String?,
        @Field("packageName") packageName: String = "com.dallavia.onechat",
        @Field("sign") sign: String?
    ): ApiResult<String>

    /**
     * Takes the same form fields and packageName default as payCheckGoogle. Only the appId and
     * method headers differ, and they route the same payload to the subscription check.
     */
    @Business(*["packageAppId", "appId", "userId", "appKey", "deviceId", "ip"])
    @FormUrlEncoded
    @Headers(
        "module:vivalive-pay",
        "appId:v.video.pay.payRemoteService.payCheckGoogleSubscribe",
        "method:payCheckGoogleSubscribe"
    )
    @POST("/")
    suspend fun payCheckGoogleSubscribe(
        @Field("payProductId") payProductId: String?,
        @Field("subscriptionId") subscriptionId: String?,
        @Field("payToken") payToken: String?,
        @Field("receipt") receipt: String?,
        @Field("extra") extra: String?,
        @Field("packageName") packageName: String = "com.dallavia.onechat",
        @Field("sign") sign: String?
    ): ApiResult<String>

    @Business(*["appId", "userId"])
    @FormUrlEncoded
    @Headers("appId:v.o.queryAppPayChannel", "method:queryAppPayChannel", "module:vivalive-order")
    @POST("/")
    suspend fun queryAppPayChannel(@Field("flag") flag: Int): ApiResult<List<PayChannel>>

    /**
     * Has no FormUrlEncoded and no Field parameters, so the request carries only the headers and
     * the Business entries.
     */
    @Business(*["appId", "userId"])
    @Headers("appId:v.o.queryPayConfigExt", "module:vivalive-order", "method:queryPayConfigExt")
    @POST("/")
    suspend fun queryPayConfigExt(): ApiResult<String>

}
