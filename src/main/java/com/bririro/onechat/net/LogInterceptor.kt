/*
 * OkHttp interceptor that forwards each request and, when a response arrives, reports sizes to
 * AliYunLogHelper under the HttpResult key: each header value's length, a non-form POST body's
 * length, and the length of up to 1 MiB of the response body. Failed calls are logged locally and
 * the exception is rethrown to the caller.
 */
package com.bririro.onechat.net

import android.text.TextUtils
import com.valralix.base.ktx.llloge
import com.valralix.base.ktx.lllog
import com.live.tracking.AliYunLogHelper
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Connection
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class LogInterceptor(block:(LogInterceptor.()->Unit)?=null): Interceptor {
    /**
     * An optional configuration block runs against the new instance during construction.
     */
    init {
        block?.invoke(this)
    }
    private fun logRequest(request: Request,connection: Connection?,response: Response){
        // peekBody copies at most 1,048,576 bytes without consuming the response, so later readers
        // such as the Retrofit converter still get the full body.
        val clone = response.peekBody(1024 * 1024)
        val map=HashMap<String,Any>()
        StringBuilder("\n").apply {
            append("method : ").append(request.method).append(" url: ").append(request.url).append(" ")
            append("\n-------------------Headers-------------------")
            request.headers.forEach { param->
                append("\n")
                append("${param.first}:${param.second}")
                map[param.first] = param.second.length
            }
        }
        if(request.method=="POST"){
            val body=request.body
            if(body is FormBody) {
                for (i in 0 until body.size) {
                    body.encodedName(i)
                    body.encodedValue(i)
                }
            }else{
                val utf8 =Charset.forName("UTF-8")
                val buffer = Buffer()
                // Writing the body into a separate Buffer reads it without sending it; the charset
                // comes from the Content-Type, falling back to UTF-8 when absent or unspecified.
                body?.writeTo(buffer)
                var charset = utf8
                val contentType = body?.contentType()

                if (contentType != null) {
                    charset = contentType.charset(utf8) ?: utf8
                }
               val result= buffer.readString(charset)
                map["body"] = result.length
            }
        }

        val result = clone.string()
        StringBuilder().appendLine(result)
        map["result"]=result.length
        if (!TextUtils.isEmpty("HttpResult")) {
            AliYunLogHelper.getInstance().postFormData("HttpResult", map)
        }
    }
    private fun logResponse(result:Response){
        val builder = StringBuilder()
        builder.appendLine(result.peekBody(1024 * 1024).string())
        builder.toString().lllog(tag = "LogHttp-result")
    }
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // runCatching captures a proceed failure so it can be logged before getOrThrow rethrows it
        // unchanged.
        val result = runCatching { chain.proceed(request) }
        result.onSuccess { logRequest(request,chain.connection(),it)}.onFailure { it.llloge(tag = "OkhttpResult") }
        return result.getOrThrow()
    }
}
