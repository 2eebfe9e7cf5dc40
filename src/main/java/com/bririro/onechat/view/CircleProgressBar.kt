/*
 * Draws a circular progress ring: a grey full circle with a purple arc starting at twelve o'clock
 * and sweeping clockwise by progress out of 100. onSizeChanged fixes the square size and arc
 * bounds that onDraw relies on, and setting progress triggers a redraw.
 */
package com.bririro.onechat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.valralix.base.utils.dp
import kotlin.jvm.JvmOverloads

class CircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val strokeSetWidth = 3.dp                           // 圆环的粗细
    private val paint: Paint                            // 画进度的圆
    private val bgPaint: Paint                          // 画背景的圆
    var size = 0                                        // 圆环的大小
    private lateinit var rectF: RectF                   // 绘制圆弧的矩形区域
    var progress: Int = 0 // 进度
        set(value) {
            field = value
            invalidate()
        }

    init {
        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = Color.parseColor("#9731FD")
            strokeWidth = strokeSetWidth.toFloat()
        }
        bgPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = Color.parseColor("#BDBDBD")
            strokeWidth = strokeSetWidth.toFloat()
        }
    }

    /**
     * A progress of 25 gives a 90° sweep; values are not clamped, so 100 or more draws the whole
     * circle.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制圆环
        canvas.drawCircle(
            size / 2f,
            size / 2f,
            size / 2f - strokeSetWidth / 2,
            bgPaint
        )
        // 绘制圆弧，表示进度
        canvas.drawArc(
            rectF,
            -90f,  // 开始角度
            (360 * progress) / 100f,  // 扫描角度
            false,
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Uses the shorter side, so in a non-square view the ring sits in the top-left square
        // rather than centred.
        size = minOf(w, h)
        rectF = RectF(
            0f + strokeSetWidth / 2,
            0f + strokeSetWidth / 2,
            size.toFloat() - strokeSetWidth / 2,
            size.toFloat() - strokeSetWidth / 2
        )
    }
}
