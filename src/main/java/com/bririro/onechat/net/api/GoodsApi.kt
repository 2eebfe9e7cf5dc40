/*
 * Declares Retrofit calls that list gift goods and send a gift. Each is a form-encoded POST to the
 * base URL root, routed by its module, appId and method headers.
 */
package com.bririro.onechat.net.api

import com.bririro.onechat.model.GoodsWrapper
import com.bririro.onechat.net.ApiResult
import com.bririro.onechat.net.Business
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

//module=goods
interface GoodsApi {
    /**
     * 商品列表
     */
    @FormUrlEncoded
    @Business(*[
        "appId", "userId", "packageAppId", "productId", "langType:2"
    ])
    /**
     * goodsSecondCategory selects the category. langType:2 is fixed in the Business list, so the
     * language cannot be chosen per call.
     */
    @Headers("module:goods", "appId:v.g.queryGoods", "method:queryGoods")
    @POST("/")
    suspend fun queryGoods(@Field("goodsSecondCategory") goodsSecondCategory: Int): ApiResult<List<GoodsWrapper>>

    /**
     * 赠送礼物
     */
    @FormUrlEncoded
    @Business(*[
        "packageAppId", "appKey", "appId", ""
    ])
    /**
     * This is routed to module vivalive-order. The sender's userId and nickname are passed
     * explicitly as fields, alongside the receiver's appId, userId and nickname, goodsId, goodsNum
     * and sendGiftType.
     */
    @Headers("module:vivalive-order", "appId:v.o.sendGift", "method:sendGift")
    @POST("/")
    suspend fun sendGift(
        @Field("userId") userId: String?,
        @Field("senderNickName") senderNickName: String?,
        @Field("receiverAppId") receiverAppId: String?,
        @Field("receiverUserId") receiverUserId: String?,
        @Field("receiverNickName") receiverNickName: String?,
        @Field("goodsId") goodsId: Int,
        @Field("goodsNum") goodsNum: Int,
        @Field("sendGiftType") sendGiftType: Int,
    ): ApiResult<Any>
}
