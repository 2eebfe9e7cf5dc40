/*
 * Draws the image clipped to the oval that fills the view's bounds, then draws a ring over the
 * oval's edge. The clip is saved and restored around super.onDraw, so the ring itself is not
 * clipped.
 */
package com.bririro.onechat.float_screen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image shown inside an oval, ringed by a white stroke (1dp unless set).
 */
class OvalImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The density is truncated to an int with a floor of 1: a density of 2.75 gives 2 pixels, and
     * 0.75 gives 1.
     */
    private var strokeWidth = resources.displayMetrics.density.toInt().coerceAtLeast(1)
    private val clipPath = Path()
    private val ovalRect = RectF()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }

    /**
     * The width is in pixels; 0 or less turns the ring off, because onDraw draws it only when
     * strokeWidth is above 0.
     */
    fun setStrokeWidth(width: Int) {
        strokeWidth = width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        ovalRect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addOval(ovalRect, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        if (strokeWidth > 0) {
            // A stroke is centred on its path, so insetting the rect by half the width keeps the
            // whole ring inside the view; a 3-pixel stroke insets by 1.5.
            val half = strokeWidth / 2f
            ovalRect.inset(half, half)
            strokePaint.strokeWidth = strokeWidth.toFloat()
            canvas.drawOval(ovalRect, strokePaint)
        }
    }
}
