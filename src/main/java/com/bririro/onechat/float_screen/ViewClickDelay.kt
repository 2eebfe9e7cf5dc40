package com.bririro.onechat.float_screen

/**
 * The last clicked view (by hash code) and when it was clicked, for View.clickN.
 */
object ViewClickDelay {
    var hash: Int = 0
    var lastClickTime: Long = 0

    /**
     * Clicks on the same view closer together than this many milliseconds are dropped.
     */
    const val SPACE_TIME: Long = 1000
}
