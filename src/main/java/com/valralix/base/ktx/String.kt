package com.valralix.base.ktx

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import java.security.MessageDigest

/** This text, or "" for null. */
fun String?.getNotNull(): String {
    return this ?: ""
}

@JvmName("getNotNullOf")
fun getNotNull(text: String?): String {
    return text.getNotNull()
}

/** This text, or "" for null. */
val String?.notNull: String
    @JvmName("notNullOf")
    get() = this ?: ""

/**
 * This JSON text as an object; null gives an empty object.
 */
fun String?.toJSONObject(): JSONObject {
    return JSON.parseObject(this) ?: JSONObject()
}

/**
 * The MD5 of this text's UTF-8 bytes as hex, in upper or lower case.
 */
fun String.md5(upper: Boolean): String {
    val digest = MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8))
    val hex = digest.joinToString("") { "%02x".format(it) }
    return if (upper) hex.uppercase() else hex
}

/**
 * Whether the file name has an image extension.
 */
fun isImage(name: String): Boolean {
    val extension = name.substringAfterLast('.', "").lowercase()
    return extension in listOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif")
}

/**
 * This text with range (first inclusive, last exclusive) made clickable in color, underlined or
 * not. The view showing it needs a LinkMovementMethod for the click to arrive.
 */
fun String.toClickSpan(
    range: IntRange,
    @ColorInt color: Int,
    underline: Boolean,
    onClick: () -> Unit,
): SpannableString {
    val span = SpannableString(this)
    span.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = underline
        }
    }, range.first, range.last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}
