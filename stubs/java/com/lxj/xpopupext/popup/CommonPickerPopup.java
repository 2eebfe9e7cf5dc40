// Stand-in for XPopupExt (com.lxj.xpopupext.popup.CommonPickerPopup): a bottom popup holding one wheel of choices.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class CommonPickerPopup extends BottomPopupView {
    public WheelView wheelView;
    private List<String> list = new ArrayList<>();
    private int currentItem;

    public CommonPickerPopup(@NonNull Context context) {
        super(context);
    }

    public CommonPickerPopup setPickerData(List<String> list) {
        this.list = list;
        return this;
    }

    public CommonPickerPopup setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        return this;
    }

    @Override
    protected void addInnerContent() {
        // Only a bare wheel is added, with none of the real picker's cancel or confirm buttons, so
        // no choice is reported back.
        wheelView = new WheelView(getContext());
        wheelView.setBackgroundColor(Color.WHITE);
        bottomPopupContainer.addView(wheelView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        wheelView.setItems(list);
        wheelView.setCurrentItem(currentItem);
    }
}
