// Stand-in for Android-PickerView's WheelView (com.contrarywind.view.WheelView), as bundled with XPopupExt: a list
// of items showing the current one; a vertical swipe moves the selection by one item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws at most three flat rows, the selected item and its neighbours, and changes the selection
 * at once without any scrolling animation, where the library draws a curved wheel that scrolls
 * smoothly. Items come from setItems rather than an adapter. The index is clamped to the list, so
 * it stays 0 when the list is empty.
 */
public class WheelView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private List<?> items = new ArrayList<>();
    private int currentItem;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
        setCurrentItem(currentItem);
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = Math.max(0, Math.min(currentItem, items.size() - 1));
        invalidate();
    }

    /** Turns the wheel after a fling: one item per 1000 px/s of vertical speed, at least one. */
    public final void scrollBy(float velocityY) {
        int steps = Math.max(1, Math.round(Math.abs(velocityY) / 1000f));
        setCurrentItem(currentItem + (velocityY < 0 ? steps : -steps));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (textPaint.getTextSize() * 5);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    setCurrentItem(currentItem + (dy < 0 ? 1 : -1));
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float lineHeight = textPaint.getTextSize() * 1.5f;
        float centerY = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int offset = -1; offset <= 1; offset++) {
            int index = currentItem + offset;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            textPaint.setAlpha(offset == 0 ? 255 : 100);
            canvas.drawText(String.valueOf(items.get(index)), getWidth() / 2f, centerY + offset * lineHeight, textPaint);
        }
    }
}
