package com.valralix.base.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Lays the content out under a transparent status bar, with dark status bar icons when
 * isStatusDarkFont is set and light ones otherwise.
 */
@Suppress("DEPRECATION")
fun Activity.immerseStatus(isStatusDarkFont: Boolean = false) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.statusBarColor = Color.TRANSPARENT
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isStatusDarkFont
}

@JvmName("immerseStatusOf")
fun immerseStatus(activity: Activity, isStatusDarkFont: Boolean) {
    activity.immerseStatus(isStatusDarkFont)
}

/**
 * Hides the status and navigation bars; a swipe from the edge shows them for a moment.
 */
fun Activity.fullScreen() {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}

/**
 * Shows the bars fullScreen hid.
 */
fun Activity.exitFullScreen() {
    WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
}
