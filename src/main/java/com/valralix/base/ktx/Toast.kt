package com.valralix.base.ktx

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.valralix.base.utils.BaseApp

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Shows msg as a short toast on the main thread; null or empty text shows nothing.
 */
fun toast(msg: String?) {
    if (msg.isNullOrEmpty()) {
        return
    }
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(BaseApp.appContext, msg, Toast.LENGTH_SHORT).show()
    } else {
        mainHandler.post { Toast.makeText(BaseApp.appContext, msg, Toast.LENGTH_SHORT).show() }
    }
}

@JvmName("toastText")
fun String?.toast() {
    toast(this)
}
