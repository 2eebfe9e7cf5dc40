/*
 * Declares the daily sign-in calls as Retrofit suspend functions. Both POST to the base URL root
 * and are told apart only by their appId and method headers.
 */
package com.bririro.onechat.net.api

import com.bririro.onechat.model.DailySign
import com.bririro.onechat.net.ApiResult
import com.bririro.onechat.net.Business
import retrofit2.http.Headers
import retrofit2.http.POST

// module=vivalive-activity:
interface ActivityApi {
    // 每日签到
    @Business(*[
        "packageAppId", "appId", "userId", "appKey", "deviceId", "ip", "activityType:19",
        "extra:{recType:1}"
    ])
    /**
     * This uses the shared joinActivity route. Its activityType:19 and extra:{recType:1} entries
     * are what separate it from the MatchApi calls that use the same route.
     */
    @Headers("module:vivalive-activity", "appId:v.acti.joinActivity", "method:joinActivity")
    @POST("/")
    suspend fun sign(): ApiResult<String>

    // 每日签到查询
    @Business(*[
        "packageAppId", "appId", "userId", "appKey", "deviceId", "ip", "activityType:19"
    ])
    @Headers("module:vivalive-activity", "appId:v.acti.queryDailySignIn", "method:queryDailySignIn")
    @POST("/")
    suspend fun querySign(): ApiResult<DailySign>
}
