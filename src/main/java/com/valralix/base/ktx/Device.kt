package com.valralix.base.ktx

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The advertising id, read off the main thread. This build carries no Google Play services to
 * ask, so there is no id and the result is null.
 */
@Suppress("UNUSED_PARAMETER")
fun getGoogleAdId(context: Context): String? {
    return null
}

/**
 * The first IPv4 address of an active, non-loopback interface, or "" when there is none.
 */
fun getLocalIPAddress(): String {
    return runCatching {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
            ?.hostAddress
    }.getOrNull() ?: ""
}

/**
 * The font resource as a Typeface.
 */
fun Context.getFont(@FontRes id: Int): Typeface? {
    return ResourcesCompat.getFont(this, id)
}

/**
 * The folder name under this activity's cache folder, created when missing.
 */
fun Activity.cacheDir(name: String): File {
    return File(cacheDir, name).apply { mkdirs() }
}
