package com.bririro.onechat.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Builds a RtcManager and runs the config block on it.
 */
fun RtcManager(activity: ComponentActivity, config: RtcManager.() -> Unit): RtcManager =
    RtcManager(activity).apply(config)

/**
 * Moves the view below the status bar: the status-bar height plus dp is added to its top margin,
 * or to its top padding when its layout params have no margins.
 */
fun View.fitStatusBar(dp: Float = 0f) {
    val extra = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(dp)
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.topMargin += extra
        layoutParams = params
    } else {
        setPadding(paddingLeft, paddingTop + extra, paddingRight, paddingBottom)
    }
}

@JvmName("fitStatusBarOf")
fun fitStatusBar(view: View, dp: Float = 0f) = view.fitStatusBar(dp)

/**
 * Decodes an SVGA file from the app's assets; a file that can't be read or decoded throws.
 */
suspend fun loadSvgaFromAssets(context: Context, name: String): SVGAVideoEntity =
    suspendCancellableCoroutine { continuation ->
        SVGAParser(context).decodeFromAssets(name, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                continuation.resume(videoItem)
            }

            override fun onError() {
                continuation.resumeWithException(IllegalStateException("SVGA asset $name can't be decoded"))
            }
        })
    }

@JvmName("loadSvgaFromAssetsOf")
suspend fun Context.loadSvgaFromAssets(name: String): SVGAVideoEntity = loadSvgaFromAssets(this, name)

/**
 * Runs block each time the animation finishes; this replaces the view's callback.
 */
fun SVGAImageView.onFinish(block: () -> Unit) {
    callback = object : SVGACallback {
        override fun onPause() {}

        override fun onFinished() {
            block()
        }

        override fun onRepeat() {}

        override fun onStep(frame: Int, percentage: Double) {}
    }
}
