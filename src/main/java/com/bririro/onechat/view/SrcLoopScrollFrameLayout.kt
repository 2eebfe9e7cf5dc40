/*
 * The constructor reads the styled attributes once and turns src into a bitmap. onDraw then tiles
 * that bitmap and draws the mask over it. drawLoop draws one frame and schedules the next while
 * isScroll is true and the view is attached, so the animation is a loop of repeated invalidate
 * calls. startScroll restarts it, and stopScroll lets it end after the current frame.
 */
package com.bririro.onechat.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.graphics.drawable.toBitmap
import com.dallavia.onechat.R

/**
 * A FrameLayout whose background is its `src` image repeated and scrolled in a loop
 * (`scrollOrientation` 0 horizontal, 1 vertical; `speed` pixels per frame), with an optional
 * `maskLayerColor` drawn over it.
 */
class SrcLoopScrollFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var bitmap: Bitmap? = null
    private var isScroll = true
    private var maskLayerColor = Color.TRANSPARENT
    private var scrollOrientation = 0
    private var speed = 1
    private var offset = 0f

    init {
        // FrameLayout skips onDraw by default, so without this call the tiles would never be
        // drawn.
        setWillNotDraw(false)
        val a = context.obtainStyledAttributes(attrs, R.styleable.SrcLoopScrollFrameLayout)
        isScroll = a.getBoolean(R.styleable.SrcLoopScrollFrameLayout_isScroll, true)
        maskLayerColor = a.getColor(R.styleable.SrcLoopScrollFrameLayout_maskLayerColor, Color.TRANSPARENT)
        scrollOrientation = a.getInt(R.styleable.SrcLoopScrollFrameLayout_scrollOrientation, 0)
        speed = a.getInt(R.styleable.SrcLoopScrollFrameLayout_speed, 1)
        a.getDrawable(R.styleable.SrcLoopScrollFrameLayout_src)?.let { drawable ->
            if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                bitmap = drawable.toBitmap()
            }
        }
        a.recycle()
    }

    fun startScroll() {
        isScroll = true
        postInvalidateOnAnimation()
    }

    fun stopScroll() {
        isScroll = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { drawLoop(canvas, it) }
        if (maskLayerColor != Color.TRANSPARENT) {
            canvas.drawColor(maskLayerColor)
        }
    }

    private fun drawLoop(canvas: Canvas, src: Bitmap) {
        val horizontal = scrollOrientation == 0
        val step = if (horizontal) src.width else src.height
        val length = if (horizontal) width else height
        var position = -offset
        // With width 1080, a 400-pixel tile and offset 150, tiles are drawn at -150, 250, 650 and
        // 1050, which covers the view.
        while (position < length) {
            if (horizontal) canvas.drawBitmap(src, position, 0f, null) else canvas.drawBitmap(src, 0f, position, null)
            position += step
        }
        if (isScroll && isAttachedToWindow) {
            // The modulo keeps offset within one tile: for a 400-pixel tile, 399 plus speed 1
            // wraps to 0.
            offset = (offset + speed) % step
            postInvalidateOnAnimation()
        }
    }
}
