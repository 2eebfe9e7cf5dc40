// Stand-in for XPopup (com.lxj.xpopup.impl.BottomListPopupView): a bottom popup showing the given list layout.
package com.lxj.xpopup.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

public class BottomListPopupView extends BottomPopupView {
    protected int bindLayoutId;
    /**
     * This is stored but never used here, while XPopup inflates the list items from it.
     */
    protected int bindItemLayoutId;

    public BottomListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }
}
