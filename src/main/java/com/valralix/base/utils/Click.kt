package com.valralix.base.utils

import android.view.View
import com.valralix.base.R

/** Clicks on one view closer together than this are dropped. */
private const val CLICK_INTERVAL = 500L

private fun View.isFastClick(): Boolean {
    val now = System.currentTimeMillis()
    val last = getTag(R.id.video_view_throttle_first_id) as? Long ?: 0L
    if (now - last < CLICK_INTERVAL) {
        return true
    }
    setTag(R.id.video_view_throttle_first_id, now)
    return false
}

/**
 * Runs block on a click, dropping repeated clicks within half a second.
 */
infix fun View.click(block: (View) -> Unit) {
    setOnClickListener {
        if (!it.isFastClick()) {
            block(it)
        }
    }
}

@JvmName("clickView")
fun click(view: View, block: (View) -> Unit) {
    view.click(block)
}

/**
 * The same for every view of the list.
 */
infix fun List<View>.click(block: (View) -> Unit) {
    forEach { it.click(block) }
}

/**
 * Like click, with the view briefly shrinking and springing back.
 */
infix fun View.clickAnim(block: (View) -> Unit) {
    setOnClickListener {
        if (!it.isFastClick()) {
            it.animate().cancel()
            it.scaleX = 0.9f
            it.scaleY = 0.9f
            it.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
            block(it)
        }
    }
}

@JvmName("clickAnimView")
fun clickAnim(view: View, block: (View) -> Unit) {
    view.clickAnim(block)
}
