/*
 * Declares the feedback call as a form-encoded Retrofit POST under module vivalive-vcm.
 */
package com.bririro.onechat.net.api

import com.bririro.onechat.net.ApiResult
import com.bririro.onechat.net.Business
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

//module=vivalive-vcm
interface MineApi {
    //反馈接口
    @FormUrlEncoded
    @Business(*[
        "appId", "userId", "source:0"
    ])
    /**
     * type, content and email are all non-null, so all three fields are always sent. source:0 is
     * fixed in the Business list.
     */
    @Headers("module:vivalive-vcm", "appId:v.video.vcm.vcmService.feedbackCreate", "method:feedbackCreate")
    @POST("/")
    suspend fun feedbackCreate(
        @Field("type") type: Int,
        @Field("content") content: String,
        @Field("email") email: String
    ):ApiResult<Any>
}
