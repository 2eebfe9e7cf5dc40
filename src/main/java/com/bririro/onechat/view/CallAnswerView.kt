/*
 * Draws a call-answer button: a filled circle with a centred video icon, ringed by a second circle
 * whose radius is animated to pulse outward. A ValueAnimator started in init drives
 * borderCurrentWidth and invalidates on each frame. onDraw reads that value together with the size
 * saved in onSizeChanged, and the attach and detach callbacks restart and cancel the animation.
 */
package com.bririro.onechat.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.valralix.base.utils.dp
import com.dallavia.onechat.R
import kotlin.jvm.JvmOverloads
import kotlin.math.min

class CallAnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var height: Int = 0
    private var width: Int = 0
    /**
     * Raw pixels, not dp, and independent of the borderWidth attribute; it caps the gap used by
     * the pulsing ring.
     */
    private val maxBorderWidth = 160
    private var borderWidth = maxBorderWidth     // 完全灰色圆的宽度
    private var borderCurrentWidth = borderWidth // 时间进度圆的宽度
    private var bgColor: Int = 0
    private var borderColor: Int = 0
    /**
     * Lazy so the colour is read on first draw, after init has filled bgColor from attributes; an
     * eager initializer would run before init and see 0.
     */
    private val bgPaint by lazy {
        val paint = Paint()
        paint.color = bgColor
        paint.isAntiAlias = true
        paint
    }
    private val borderPaint by lazy {
        val paint = Paint()
        paint.color = borderColor
        paint.isAntiAlias = true
        paint
    }

    private var animator: ValueAnimator? = null

    init {
        val ta = context.theme.obtainStyledAttributes(
            attrs, R
                .styleable.CallAnswerView, defStyleAttr, 0
        )
        bgColor = ta.getColor(R.styleable.CallAnswerView_bgColor, Color.RED)
        borderColor = ta.getColor(R.styleable.CallAnswerView_borderColor, Color.GREEN)
        borderWidth =
            ta.getDimensionPixelSize(R.styleable.CallAnswerView_borderWidth, 100)
        borderCurrentWidth = borderWidth

        ta.recycle()

        // Counts 100→0 once per second, repeating until detached. The ring gap shrinks so the outer circle grows
        // outward.
        animator = ValueAnimator.ofInt(100, 0).apply {
            duration = 1000L
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val value = it.animatedValue as Int
                // Maps 100..0 to 160..0 px. At value 50 the gap is 80, so in a 400 px wide view
                // the ring radius is (400-80)/2 = 160; over each second it grows from 120 to 200.
                borderCurrentWidth = value * maxBorderWidth / 100
                invalidate() // 触发重绘
            }
            start()
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制灰色外圈
        canvas.drawCircle(
            width / 2f, height / 2f,
            min((width - borderCurrentWidth) / 2f, (height - borderCurrentWidth) / 2f),
            borderPaint
        )
        // 绘制大圈
        canvas.drawCircle(
            width / 2f, height / 2f,
            min((width - borderWidth * 2) / 2f, (height - borderWidth * 2) / 2f),
            bgPaint
        )

        // 绘制图片
        val image =
            ContextCompat.getDrawable(context, R.drawable.ic_video_white)!!
                .toBitmap(32.dp, 32.dp)

        // The icon is rasterised at 32 dp on every draw and offset by half its size from each side
        // to sit at the centre.
        canvas.drawBitmap(
            image,
            ((width - 32.dp) / 2f),
            ((height - 32.dp) / 2f),
            bgPaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        width = w
        height = h
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // init already started the animator; after a detach has cancelled it, isStarted is false
        // again, so reattaching restarts it.
        if (animator?.isStarted == false) animator?.start()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

}
