/*
 * Paints a shadow-only rounded rectangle beneath the children and sizes the padding so the blur
 * fits inside the view. init reads the XML attributes over the defaults, configures the paint once
 * and sets the padding from the blur radius and offsets. dispatchDraw then fits the rectangle to
 * the padded area on each draw, before the children are drawn. The fields are private and written
 * only in init, so the look is fixed once the view is built.
 */
package com.valralix.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.valralix.base.R
import kotlin.math.abs

/**
 * A FrameLayout casting a rounded shadow around its content. The shadow shows on the sides
 * switched on, and the padding on those sides leaves room for it.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var shadowColor = 0x2A000000
    private var cornerRadius = 0f
    private var dx = 0f
    private var dy = 0f
    /**
     * Blur radius of the shadow layer, 5dp in pixels by default. It also feeds the padding.
     */
    private var shadowLimit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics)
    private var leftShow = true
    private var rightShow = true
    private var topShow = true
    private var bottomShow = true

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowRect = RectF()

    init {
        if (attrs != null) {
            // Each attribute falls back to the field's current default when it is absent from the
            // XML.
            val array = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout, defStyleAttr, 0)
            shadowColor = array.getColor(R.styleable.ShadowLayout_yc_shadowColor, shadowColor)
            cornerRadius = array.getDimension(R.styleable.ShadowLayout_yc_cornerRadius, cornerRadius)
            dx = array.getDimension(R.styleable.ShadowLayout_yc_dx, dx)
            dy = array.getDimension(R.styleable.ShadowLayout_yc_dy, dy)
            shadowLimit = array.getDimension(R.styleable.ShadowLayout_yc_shadowLimit, shadowLimit)
            leftShow = array.getBoolean(R.styleable.ShadowLayout_yc_leftShow, leftShow)
            rightShow = array.getBoolean(R.styleable.ShadowLayout_yc_rightShow, rightShow)
            topShow = array.getBoolean(R.styleable.ShadowLayout_yc_topShow, topShow)
            bottomShow = array.getBoolean(R.styleable.ShadowLayout_yc_bottomShow, bottomShow)
            array.recycle()
        }
        // A shadow layer on a shape is only drawn in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        setWillNotDraw(false)
        // The fill is transparent, so only the shadow cast by the shape shows.
        shadowPaint.color = Color.TRANSPARENT
        shadowPaint.setShadowLayer(shadowLimit, dx, dy, shadowColor)
        // Padding is the blur radius plus the size of the offset, truncated: a 10px radius with a
        // dx of -3 gives 13px on the left and on the right.
        val horizontal = (shadowLimit + abs(dx)).toInt()
        val vertical = (shadowLimit + abs(dy)).toInt()
        // A side that is switched off gets no padding, so the rectangle reaches that edge.
        setPadding(
            if (leftShow) horizontal else 0,
            if (topShow) vertical else 0,
            if (rightShow) horizontal else 0,
            if (bottomShow) vertical else 0,
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Recomputed on each draw from the current size and padding, so it follows layout changes.
        shadowRect.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat(),
        )
        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint)
        // Called after the shadow, so the children are drawn on top of it.
        super.dispatchDraw(canvas)
    }
}
