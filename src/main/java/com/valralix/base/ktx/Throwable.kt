package com.valralix.base.ktx

import com.alibaba.fastjson.JSONException
import com.valralix.base.R
import com.valralix.base.net.ApiException
import com.valralix.base.utils.BaseApp
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * The text to show the user for this failure: the server's message for an ApiException, a
 * standard text for network, timeout, server and parse failures, else the failure's own message.
 */
fun Throwable.format(): String? {
    return when (this) {
        is ApiException -> msg
        is SocketTimeoutException, is TimeoutException -> BaseApp.appContext.getString(R.string.time_out_exception)
        is UnknownHostException, is ConnectException -> BaseApp.appContext.getString(R.string.network_error)
        is HttpException -> BaseApp.appContext.getString(R.string.server_error)
        is JSONException -> BaseApp.appContext.getString(R.string.data_parse_error)
        else -> message ?: BaseApp.appContext.getString(R.string.data_error)
    }
}

@JvmName("formatThrowable")
fun format(throwable: Throwable): String? {
    return throwable.format()
}
