package com.valralix.base.utils

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val datePatterns = listOf(
    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
    "yyyy-MM-dd'T'HH:mm:ssXXX",
    "yyyy-MM-dd'T'HH:mm:ss.SSS",
    "yyyy-MM-dd'T'HH:mm:ss",
    "yyyy-MM-dd HH:mm:ss.SSS",
    "yyyy-MM-dd HH:mm:ss",
    "yyyy-MM-dd HH:mm",
    "yyyy-MM-dd",
    "yyyy/MM/dd HH:mm:ss",
    "yyyy/MM/dd",
    "yyyy.MM.dd",
    "yyyyMMdd",
)

/**
 * This text as a date: a timestamp or a date in one of the usual formats. Text
 * that fits none gives null.
 */
fun String.parseDateAuto(): Date? {
    val text = trim()
    if (text.isEmpty()) {
        return null
    }
    // Ten digits are a timestamp in seconds, more are one in milliseconds.
    if (text.length >= 10 && text.all { it.isDigit() }) {
        val time = text.toLongOrNull() ?: return null
        return Date(if (text.length == 10) time * 1000 else time)
    }
    for (pattern in datePatterns) {
        val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
        val position = ParsePosition(0)
        val date = format.parse(text, position)
        if (date != null && position.index == text.length) {
            return date
        }
    }
    return null
}

/**
 * This date in the SimpleDateFormat pattern.
 */
fun Date.format(pattern: String): String {
    return SimpleDateFormat(pattern, Locale.US).format(this)
}
