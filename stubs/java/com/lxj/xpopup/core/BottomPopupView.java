// Stand-in for XPopup (com.lxj.xpopup.core.BottomPopupView): a popup whose implementation layout sits at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * There is no drag-to-dismiss here, unlike XPopup's bottom popup, and the popup info's enableDrag
 * is never read.
 */
public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        bottomPopupContainer = new PopupContainer(context);
        addView(bottomPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        View implView = getPopupImplView();
        if (implView != null) {
            LayoutParams params = (LayoutParams) implView.getLayoutParams();
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            implView.setLayoutParams(params);
        }
    }
}
