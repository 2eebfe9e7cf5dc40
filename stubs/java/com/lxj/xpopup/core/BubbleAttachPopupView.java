// Stand-in for XPopup (com.lxj.xpopup.core.BubbleAttachPopupView): a popup in a coloured bubble placed under the
// popup info's atView (above it when there is no room below), shifted by offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Unlike XPopup's bubble, this stub draws no arrow pointing at the anchor view.
 */
public class BubbleAttachPopupView extends BasePopupView {
    protected FrameLayout bubbleContainer;
    private final GradientDrawable bubbleBackground = new GradientDrawable();
    private int bubbleShadowSize;
    private int bubbleShadowColor;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        bubbleContainer = new PopupContainer(context);
        bubbleContainer.setBackground(bubbleBackground);
        addView(bubbleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleBackground.setColor(color);
        return this;
    }

    /**
     * In XPopup this sets the bubble's shadow blur, but this stub draws a stroke of this width and
     * pads the content by it.
     */
    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        bubbleShadowSize = size;
        bubbleBackground.setStroke(bubbleShadowSize, bubbleShadowColor);
        bubbleContainer.setPadding(size, size, size, size);
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        bubbleShadowColor = color;
        bubbleBackground.setStroke(bubbleShadowSize, bubbleShadowColor);
        return this;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        bubbleBackground.setCornerRadius(popupInfo.borderRadius);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = bubbleContainer.getMeasuredWidth();
        int height = bubbleContainer.getMeasuredHeight();
        int x;
        int y;
        View atView = popupInfo == null ? null : popupInfo.atView;
        if (atView != null) {
            int[] at = new int[2];
            atView.getLocationInWindow(at);
            int[] self = new int[2];
            getLocationInWindow(self);
            int atX = at[0] - self[0];
            int atY = at[1] - self[1];
            y = atY + atView.getHeight() + popupInfo.offsetY;
            if (y + height > getHeight() && atY - height - popupInfo.offsetY >= 0) {
                y = atY - height - popupInfo.offsetY;
            }
            x = popupInfo.isCenterHorizontal ? atX + (atView.getWidth() - width) / 2 + popupInfo.offsetX
                    : atX + popupInfo.offsetX;
        } else {
            x = (getWidth() - width) / 2;
            y = (getHeight() - height) / 2;
        }
        x = Math.max(0, Math.min(x, getWidth() - width));
        y = Math.max(0, y);
        bubbleContainer.layout(x, y, x + width, y + height);
    }
}
