package com.valralix.base.utils

import android.util.Log

object LogUtil {

    /**
     * Logs msg under tag together with the name of the calling method.
     */
    fun logMethod(tag: String, msg: String = "") {
        val caller = Thread.currentThread().stackTrace.drop(3).firstOrNull { !it.methodName.endsWith("\$default") }?.methodName
        Log.d(tag, "$caller: $msg")
    }
}
