package com.valralix.base.utils

import android.content.res.Resources

/**
 * This value, which must not be null; null throws IllegalArgumentException.
 */
fun <T> T?.requireNotNull(): T {
    return this ?: throw IllegalArgumentException("Required value was null.")
}

/**
 * This number or numeric text as an Int; anything else gives 0.
 */
fun Any?.getInt(): Int {
    return when (this) {
        is Number -> toInt()
        is String -> toIntOrNull() ?: toDoubleOrNull()?.toInt() ?: 0
        else -> 0
    }
}

@JvmName("getIntOf")
fun getInt(value: Any?): Int {
    return value.getInt()
}

/** The same as getInt(). */
val Any?.int: Int
    @JvmName("intOf")
    get() = getInt()

/** This many dp in pixels. */
val Int.dp: Int
    @JvmName("dpOf")
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** This many dp in pixels. */
fun Int.getDp(): Int {
    return dp
}

@JvmName("getDpOf")
fun getDp(value: Int): Int {
    return value.dp
}
