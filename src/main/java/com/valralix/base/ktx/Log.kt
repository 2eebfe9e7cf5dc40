package com.valralix.base.ktx

import android.util.Log

private const val TAG = "lllog"

/**
 * Debug log of msg under tag.
 */
fun lllog(msg: Any?, tag: String = TAG) {
    Log.d(tag, msg.toString())
}

/**
 * Debug log of this text under tag.
 */
@JvmName("lllogText")
fun String?.lllog(tag: String = TAG) {
    lllog(this, tag)
}

/**
 * Error log of msg under tag; a Throwable is logged with its stack trace.
 */
fun llloge(msg: Any?, tag: String = TAG) {
    if (msg is Throwable) {
        Log.e(tag, msg.message, msg)
    } else {
        Log.e(tag, msg.toString())
    }
}

/**
 * Error log of this text under tag.
 */
@JvmName("lllogeText")
fun String?.llloge(tag: String = TAG) {
    llloge(this, tag)
}

/**
 * Error log of this failure with its stack trace under tag.
 */
@JvmName("lllogeThrowable")
fun Throwable?.llloge(tag: String = TAG) {
    llloge(this, tag)
}
