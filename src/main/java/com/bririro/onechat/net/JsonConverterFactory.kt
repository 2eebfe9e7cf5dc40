/*
 * Retrofit converter factory that serializes request objects and parses response bodies with
 * fastjson, sharing one default FastJsonConfig for both directions. Responses that parse to
 * ApiResult are checked for two specific codes, which trigger a toast and UserManager.logout on
 * the UI thread; the parsed object is returned either way.
 */
package com.bririro.onechat.net

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.support.config.FastJsonConfig
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.valralix.base.ktx.toast
import com.bririro.onechat.base.UserManager
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class JsonConverterFactory : Converter.Factory() {
    private val fastJsonConfig: FastJsonConfig = FastJsonConfig()

    companion object {
        fun create(): JsonConverterFactory {
            return JsonConverterFactory()
        }
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> {
        /**
         * 将Object写为body
         */
        return Converter<Any, RequestBody> { value ->
            val bytes = JSON.toJSONBytesWithFastJsonConfig(
                fastJsonConfig.charset,
                value,
                fastJsonConfig.serializeConfig,
                fastJsonConfig.serializeFilters,
                fastJsonConfig.dateFormat,
                JSON.DEFAULT_GENERATE_FEATURE,
                *fastJsonConfig.serializerFeatures
            )
            // Every converted request is labelled application/json with a UTF-8 charset.
            bytes.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        }
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        /**
         * 把body解析为实体，遇到特定错误码时提示并退出登录
         */
        return Converter<ResponseBody, Any> { value ->
            val json = value.string()
            // type is the Retrofit method's declared return type, so fastjson builds that exact
            // type, e.g. ApiResult<Foo> for a method returning ApiResult<Foo>.
            val obj = JSON.parseObject<Any>(
                json,
                type,
                fastJsonConfig.parserConfig,
                fastJsonConfig.parseProcess,
                JSON.DEFAULT_PARSER_FEATURE,
                *fastJsonConfig.features
            )
            // Only ApiResult responses are checked; EmptyResult and other types pass through
            // without the logout check.
            if (obj is ApiResult<*>){
                when(obj.code){
                    30010205,30010204->{
                        // Pending toasts are cancelled first, and the toast and logout are posted
                        // to the UI thread because the converter may run off the main thread.
                        ToastUtils.cancel()
                        ThreadUtils.runOnUiThread {
                            toast(obj.message)
                            UserManager.logout()
                        }
                    }
                }
            }
            obj
        }
    }
}
