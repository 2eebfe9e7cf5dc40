/*
 * Records each HTTP exchange that passes through an OkHttp chain into a JSON file at
 * HttpCapture.SAVE_PATH. intercept lets the call proceed first. saveRequest then builds a
 * ResponseData from the response body, URL, headers and request parameters on the calling thread,
 * and hands the file update to HttpCapture.threadPool. persistResponseData reads the stored array,
 * puts the new record first and writes back at most MAX_RESPONSE_COUNT entries.
 */
package com.valralix.netcapture

import android.util.Log
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileIOUtils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.nio.charset.Charset

class HttpCaptureInterceptor : Interceptor {

    @Suppress("NewApi")
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        saveRequest(originalResponse)
        return originalResponse
    }

    private fun saveRequest(response: Response) {
        // peekBody copies up to MAX_RESPONSE_SIZE bytes without consuming the body, so the caller
        // can still read the returned response; a longer body is stored truncated.
        val data = response.peekBody(MAX_RESPONSE_SIZE).string()
        val request = response.request

        var method = request.method
        val url = request.url.toString()

        // Only POST and PUT bodies are recorded; form fields become a JSON object, and a repeated
        // field name keeps its last value.
        val params = if (request.method == "POST" || request.method == "PUT") {
            when (val body = request.body) {
                is FormBody -> {
                    method += "(Form)"
                    val bodyMap = mutableMapOf<String, String>()
                    for (i in 0 until body.size) {
                        bodyMap[body.name(i)] = body.value(i)
                    }
                    JSON.toJSONString(bodyMap)
                }

                else -> {
                    // Any body that is not a form is tagged JSON; a null body leaves the buffer
                    // empty and yields an empty string.
                    method += "(JSON)"
                    val buffer = Buffer()
                    body?.writeTo(buffer)
                    val charset = body?.contentType()
                        ?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
                    val json = buffer.readString(charset)
                    json
                }
            }
        } else {
            ""
        }

        val responseData = ResponseData(
            url = url,
            code = response.code,
            time = System.currentTimeMillis(),
            response = data,
            method = method,
            request = params,
            headers = request.headers.toMap()
        )
        HttpCapture.threadPool.execute {
            persistResponseData(responseData)
        }
    }

    companion object {

        private const val MAX_RESPONSE_SIZE = 1048576L

        private const val MAX_RESPONSE_COUNT = 30

        @JvmStatic
        private fun persistResponseData(data: ResponseData) {
            try {
                val dataArrayList = JSON.parseArray(
                    FileIOUtils.readFile2String(HttpCapture.SAVE_PATH),
                    ResponseData::class.java
                ) ?: arrayListOf()
                // Newest first: with 30 records stored, inserting at 0 gives 31 and take keeps the
                // first 30, which drops the oldest.
                dataArrayList.add(0, data)
                FileIOUtils.writeFileFromString(
                    HttpCapture.SAVE_PATH,
                    JSON.toJSONString(dataArrayList.take(MAX_RESPONSE_COUNT))
                )
            } catch (t: Throwable) {
                Log.e("responseData", t.toString())
            }
        }
    }
}
