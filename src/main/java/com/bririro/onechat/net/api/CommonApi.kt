/*
 * Declares Retrofit calls for app-wide data: remote config, update info, event reporting and
 * upload settings. Each is a POST to the base URL root, routed by its module, appId and method
 * headers.
 */
package com.bririro.onechat.net.api

import com.bririro.onechat.model.Config
import com.bririro.onechat.model.Version
import com.bririro.onechat.net.ApiResult
import com.bririro.onechat.net.Business
import com.bririro.onechat.utils.OssParams
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

//module=vivalive-ms
interface CommonApi {

    // 获取配置
    @Business(*[
        "biz:0", "appId", "appKey", "productId"
    ])
    @Headers("module:vivalive-ms", "appId:v.ms.config", "method:config")
    @POST("/")
    suspend fun getConfig(): ApiResult<List<Config>>

    // 获取更新信息
    @Business(*[
        "biz:0", "appId", "appKey", "productId", "key:updateVersion"
    ])
    /**
     * This shares the v.ms.config route with getConfig. Only the key:updateVersion entry in its
     * Business list and the Version result type differ.
     */
    @Headers("module:vivalive-ms", "appId:v.ms.config", "method:config")
    @POST("/")
    suspend fun getUpdate(): ApiResult<List<Version>>

    @FormUrlEncoded
    @Business(*[
        "packageAppId", "appId", "userId", "appKey", "deviceId", "ip"
    ])
    /**
     * This call's module header is vivalive-activity rather than vivalive-ms. The event string is
     * its only form field.
     */
    @Headers("module:vivalive-activity", "appId:v.acti.appEventInform", "method:appEventInform")
    @POST("/")
    suspend fun appEventInform(
        @Field("event") event: String
    ): ApiResult<Any>

    @FormUrlEncoded
    @Business(*[
        "packageAppId", "appId", "userId", "appKey", "device"
    ])
    /**
     * fileName and the product id travel as form fields, and a null productId is left out of the
     * form. The result is read as OssParams.
     */
    @Headers("module:vivalive-ms", "appId:v.ms.upload", "method:upload")
    @POST("/")
    suspend fun getUploadConfig(
        @Field("fileName") fileName: String,
        @Field("productId") type: String?,
    ): ApiResult<OssParams>
}
