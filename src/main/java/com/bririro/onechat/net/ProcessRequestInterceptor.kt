package com.bririro.onechat.net

import android.provider.Settings
import com.bririro.onechat.base.UserManager
import com.valralix.base.ktx.getLocalIPAddress
import com.valralix.base.ktx.md5
import com.valralix.base.utils.BaseApp
import java.util.Locale
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Makes the form body of a request from the @Business entries of the called API method: the
 * @Field values are kept, each bare key is filled from the session and the device, and each
 * "key:value" entry is added as written. A key already in the form is not overwritten, and a
 * method without @Business is sent as it is.
 */
class ProcessRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val business = request.tag(Invocation::class.java)?.method()?.getAnnotation(Business::class.java)
            ?: return chain.proceed(request)
        val body = request.body
        if (body != null && body !is FormBody && body.contentLength() != 0L) {
            return chain.proceed(request)
        }
        val names = HashSet<String>()
        val builder = FormBody.Builder()
        if (body is FormBody) {
            for (i in 0 until body.size) {
                names.add(body.name(i))
                builder.addEncoded(body.encodedName(i), body.encodedValue(i))
            }
        }
        business.value.forEach { entry ->
            val index = entry.indexOf(':')
            val key = (if (index < 0) entry else entry.substring(0, index)).trim()
            if (key.isEmpty() || key in names) return@forEach
            val value = if (index < 0) valueOf(key) else entry.substring(index + 1).trim()
            if (value != null) {
                names.add(key)
                builder.add(key, value)
            }
        }
        return chain.proceed(request.newBuilder().method(request.method, builder.build()).build())
    }

    private fun valueOf(key: String): String? {
        return when (key) {
            "appId" -> UserManager.userInfo?.appId ?: RequestConst.PACKAGE_APP_ID
            "userId" -> UserManager.userId
            "appKey" -> RequestConst.appKey
            "packageAppId" -> RequestConst.PACKAGE_APP_ID
            "deviceId", "device" -> RequestConst.deviceId
            "androidId" -> Settings.Secure.getString(BaseApp.appContext.contentResolver, Settings.Secure.ANDROID_ID)
            "ip" -> getLocalIPAddress()
            "productId" -> RequestConst.productId
            "lang" -> Locale.getDefault().language
            "sign" -> (RequestConst.PACKAGE_APP_ID + RequestConst.LOGIN_APP_SECRET).md5(true)
            else -> null
        }
    }
}
