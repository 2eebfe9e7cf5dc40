/*
 * Keeps the wheel's position as one float offset and moves it in three ways. Drags change it
 * directly through the GestureDetector; flings hand it to an OverScroller whose end is snapped to
 * an item; and computeScroll copies the scroller's position into it each frame. When a finger
 * lifts with no scroller running, or the scroller finishes, settle() rounds the offset to the
 * nearest item and notifies the listener only if the index changed. setItems and setCurrentItem
 * move the wheel without a callback. onDraw paints two divider lines and just the rows that fall
 * inside the view.
 */
package com.valralix.base.view.wheel.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import com.valralix.base.R
import kotlin.math.roundToInt

/**
 * A vertical wheel of text items. The item on the middle line is the selected one; dragging or
 * flinging turns the wheel, and it always comes to rest on an item.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Receives the index after a gesture comes to rest on an item other than the last one
     * reported.
     */
    fun interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    private var items: List<String> = emptyList()

    /** Scroll offset in pixels; item i is on the middle line at offset i * itemHeight. */
    private var offset = 0f

    private var dividerColor = 0xFFDDDDDD.toInt()
    private var dividerWidth = 1f
    /** Horizontal placement of the text, as Gravity flags. */
    private var gravity = Gravity.CENTER
    /**
     * Row height is the text size times this value: 18sp text at 2 gives rows 36sp tall.
     */
    private var lineSpacingMultiplier = 2f
    private var textColorCenter = 0xFF2A2A2A.toInt()
    private var textColorOut = 0xFFA8A8A8.toInt()

    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val scroller = OverScroller(context)
    private var onItemSelectedListener: OnItemSelectedListener? = null
    /**
     * The last index reported or set. settle() compares against it to decide whether to notify.
     */
    private var selectedItem = 0

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Stopping the scroller lets a touch catch a moving wheel. Returning true makes the
        // detector go on to report scrolls and flings.
        override fun onDown(e: MotionEvent): Boolean {
            scroller.forceFinished(true)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // distanceY is positive when the finger moves up, so the offset grows and later items
            // rise toward the middle. The offset is kept between the first and the last item.
            offset = (offset + distanceY).coerceIn(0f, maxOffset())
            invalidate()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // velocityY is negative for an upward fling, so it is negated to raise the offset,
            // with 0 and maxOffset as the limits.
            scroller.fling(0, offset.roundToInt(), 0, -velocityY.roundToInt(), 0, 0, 0, maxOffset().roundToInt())
            // The fling ends where the nearest item lies on the middle line.
            val end = snapOffset(scroller.finalY.toFloat())
            // startScroll replaces the fling with a scroll to the snapped end. With rows 40px
            // high, an offset of 95 and a fling end of 213, the end snaps to 200 and the scroll
            // covers 105.
            scroller.startScroll(0, offset.roundToInt(), 0, end.roundToInt() - offset.roundToInt())
            postInvalidateOnAnimation()
            return true
        }
    })

    init {
        var textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.WheelView, defStyleAttr, 0)
            gravity = array.getInt(R.styleable.WheelView_gravity, gravity)
            dividerColor = array.getColor(R.styleable.WheelView_dividerColor, dividerColor)
            dividerWidth = array.getDimension(R.styleable.WheelView_dividerWidth, dividerWidth)
            lineSpacingMultiplier = array.getFloat(R.styleable.WheelView_lineSpacingMultiplier, lineSpacingMultiplier)
            textColorCenter = array.getColor(R.styleable.WheelView_textColorCenter, textColorCenter)
            textColorOut = array.getColor(R.styleable.WheelView_textColorOut, textColorOut)
            textSize = array.getDimension(R.styleable.WheelView_textSize, textSize)
            array.recycle()
        }
        centerPaint.color = textColorCenter
        centerPaint.textSize = textSize
        outPaint.color = textColorOut
        outPaint.textSize = textSize
        dividerPaint.color = dividerColor
        dividerPaint.strokeWidth = dividerWidth
    }

    private val itemHeight: Float
        get() = centerPaint.textSize * lineSpacingMultiplier

    /**
     * Five items at 40px give 160, and an empty list gives 0.
     */
    private fun maxOffset(): Float = ((items.size - 1).coerceAtLeast(0)) * itemHeight

    private fun snapOffset(value: Float): Float =
        ((value / itemHeight).roundToInt() * itemHeight).coerceIn(0f, maxOffset())

    /**
     * Replaces the items and keeps the selected index where it still exists.
     */
    fun setItems(items: List<String>) {
        // Stopping the scroller keeps computeScroll from moving the offset toward a place on the
        // old list.
        this.items = items
        scroller.forceFinished(true)
        // A selection of 30 on a new list of 28 items becomes 27, and an empty list gives 0.
        setCurrentItem(selectedItem.coerceIn(0, (items.size - 1).coerceAtLeast(0)))
    }

    fun getItems(): List<String> = items

    fun getCurrentItem(): Int = selectedItem

    /**
     * Turns the wheel to index at once, without telling the listener.
     */
    fun setCurrentItem(index: Int) {
        selectedItem = index.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        offset = selectedItem * itemHeight
        invalidate()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    private fun settle() {
        // The nearest row wins: an offset of 130 with 40px rows gives 3.25, so index 3 and offset
        // 120.
        val index = if (items.isEmpty()) 0 else (offset / itemHeight).roundToInt().coerceIn(0, items.size - 1)
        offset = index * itemHeight
        if (index != selectedItem) {
            selectedItem = index
            onItemSelectedListener?.onItemSelected(index)
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Five rows tall unless the layout says otherwise.
        val height = resolveSize((itemHeight * 5).roundToInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no items, the touch is left unconsumed and no gesture runs.
        if (items.isEmpty()) {
            return false
        }
        // Keeps a scrolling parent from taking over the vertical drag.
        parent?.requestDisallowInterceptTouchEvent(true)
        val handled = gestureDetector.onTouchEvent(event)
        // If a fling started on this lift, the scroller is still running, and computeScroll
        // settles when the fling ends instead.
        if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && scroller.isFinished) {
            settle()
        }
        return handled || super.onTouchEvent(event)
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The offset follows the scroller each frame; the wheel settles once the scroller is
            // done, and otherwise the next frame is requested.
            offset = scroller.currY.toFloat()
            if (scroller.isFinished) {
                settle()
            } else {
                postInvalidateOnAnimation()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val half = itemHeight / 2
        canvas.drawLine(paddingLeft.toFloat(), centerY - half, (width - paddingRight).toFloat(), centerY - half, dividerPaint)
        canvas.drawLine(paddingLeft.toFloat(), centerY + half, (width - paddingRight).toFloat(), centerY + half, dividerPaint)
        if (items.isEmpty()) {
            return
        }
        // Rows from just above the top to just below the bottom are drawn: centerY 100, 40px rows,
        // offset 200 and height 200 give rows 2 to 8, capped at the last item.
        val first = ((offset - centerY) / itemHeight).toInt().coerceAtLeast(0)
        val last = ((offset + height - centerY) / itemHeight).toInt() + 1
        for (index in first..minOf(last, items.size - 1)) {
            val itemCenter = centerY + index * itemHeight - offset
            val paint = if (itemCenter > centerY - half && itemCenter < centerY + half) centerPaint else outPaint
            val text = items[index]
            val textWidth = paint.measureText(text)
            val x = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                Gravity.LEFT, Gravity.START -> paddingLeft.toFloat()
                Gravity.RIGHT, Gravity.END -> width - paddingRight - textWidth
                else -> (width - textWidth) / 2
            }
            // ascent is negative and descent is positive, so subtracting their half-sum puts the
            // middle of the glyph box on the row centre. An ascent of -17 and a descent of 5 move
            // the baseline 6px down.
            val baseline = itemCenter - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(text, x, baseline, paint)
        }
    }
}
