// Stand-in for XPopup (com.lxj.xpopup.impl.LoadingPopupView): a centred loading popup showing the given layout,
// whose view with id tv_title shows the title set by setTitle (hidden when the title is empty).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * setup runs from both setTitle and onCreate, so a title set before creation still shows; tv_title
 * is found by name among the app's ids.
 */
public class LoadingPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private CharSequence title;
    private TextView tv_title;

    public LoadingPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        int titleId = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
        View implView = getPopupImplView();
        if (titleId != 0 && implView != null) {
            tv_title = implView.findViewById(titleId);
        }
        setup();
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        setup();
        return this;
    }

    protected void setup() {
        if (tv_title == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
    }
}
