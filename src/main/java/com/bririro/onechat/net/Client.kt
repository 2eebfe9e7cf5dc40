/*
 * Builds the OkHttpClient behind HttpClient's Retrofit instance, with 60-second timeouts, retry on
 * connection failure and a 104,857,600-byte response cache in the app cache directory. Application
 * interceptors run in the order added, so each request first gains a JSON Content-Type header,
 * then passes ProcessRequestInterceptor, then LogInterceptor.
 */
package com.bririro.onechat.net

import com.bririro.onechat.base.Config
import com.valralix.base.utils.BaseApp
import com.valralix.netcapture.HttpCaptureInterceptor
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

internal fun getOkHttpClient(): OkHttpClient {
    val builder = OkHttpClient.Builder()
        .callTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .cache(Cache(File(BaseApp.appContext.cacheDir, "cg_request"), 100 * 1024 * 1024))
        .addInterceptor(Interceptor { chain: Interceptor.Chain ->
            var request = chain.request()
            request = request.newBuilder()
                .addHeader("Content-Type", "application/json")
                .method(request.method, request.body)
                .build()
                chain.proceed(request) })
        .apply {
            addInterceptor(ProcessRequestInterceptor())
            addInterceptor(LogInterceptor())
            addInterceptor(Interceptor { it.proceed(it.request()) })
            // HttpCaptureInterceptor is added only when Config.ENABLE_HTTP_CAPTURE is true, and
            // being last it sees the request after all other interceptors.
            if (Config.ENABLE_HTTP_CAPTURE) {
                addInterceptor(HttpCaptureInterceptor())
            }
        }
    return builder.build()
}
