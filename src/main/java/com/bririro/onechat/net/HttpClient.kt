/*
 * Holds one Retrofit instance built on getOkHttpClient, from which getApiService creates service
 * proxies. Scalars is registered before JSON, so String and primitive bodies are handled by it
 * first.
 */
package com.bririro.onechat.net

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

object HttpClient {

    val retrofit: Retrofit = Retrofit.Builder()
        .client(getOkHttpClient())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(JsonConverterFactory.create())
        .baseUrl(UrlConst.BASE_API_URL)
        .build()

    inline fun <reified T> getApiService(): T {
        return retrofit.create(T::class.java as Class<T>)
    }
}
