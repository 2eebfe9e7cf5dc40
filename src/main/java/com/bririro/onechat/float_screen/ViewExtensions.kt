/*
 * Extension helpers for Android views: visibility setters and checks, a fade variant for showing
 * and hiding, click throttling, and resource lookups that tolerate a null Context. The fade
 * helpers return early when the view is already in the target state. The click throttle keeps its
 * state in ViewClickDelay, shared by every view that uses it.
 */
package com.bririro.onechat.float_screen

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.AlphaAnimation

import androidx.core.content.ContextCompat

fun View.inVisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.visibleAnim() {
    // Returning early here keeps a repeated call from replaying the 200 ms fade-in.
    if (this.isVisible()){
        return
    }
    this.visibility = View.VISIBLE
    val anim =  AlphaAnimation(0F, 1f)
    anim.duration = 200
    this@visibleAnim.startAnimation(anim)
}

fun View.isVisible():Boolean = this.visibility == View.VISIBLE


fun View.isVisibleX():Boolean = this.visibility == View.VISIBLE

fun isViewVisible(view: View):Boolean{
    return view.isVisible()
}

fun View.isInVisible() = visibility == View.INVISIBLE

fun View.isGone() = visibility == View.GONE
fun View.goneAnim() {
    if (this.isGone()){
        return
    }
    this.visibility = View.GONE
    val anim =  AlphaAnimation(1f, 0f)
    anim.duration = 200
    this@goneAnim.startAnimation(anim)
}
fun View.setInVisible(value: Boolean) {
    if (value) inVisible() else visible()
}

fun View.setGone(value: Boolean) {
    if (value) gone() else visible()
}

fun View.setVisible(value: Boolean) {
    if (value) visible() else inVisible()
}

fun View.visibleState(isVisible: Boolean) {
    if (isVisible) visible() else gone()
}

// Ignores repeated clicks on the same view that come within ViewClickDelay.SPACE_TIME
fun View.clickN(action: (View) -> Unit) {
    // Only the last clicked view's hashCode is remembered. A click on a different view therefore
    // always runs at once and restarts the timer, so A, then B, then A all fire.
    setOnClickListener { view ->
        if (hashCode() != ViewClickDelay.hash) {
            ViewClickDelay.hash = hashCode()
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            action(view)
        } else {
            if (System.currentTimeMillis() - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
                ViewClickDelay.lastClickTime = System.currentTimeMillis()
                action(view)
            }
        }
    }
}

/**
 * A null context yields Color.BLACK without touching resources.
 */
fun Context?.color(color: Int) = if (this == null) Color.BLACK else ContextCompat.getColor(this, color)

/**
 * A null context yields an empty ColorDrawable.
 */
fun Context?.drawable(drawableId: Int) = if (this == null) ColorDrawable() else ContextCompat.getDrawable(this, drawableId)
