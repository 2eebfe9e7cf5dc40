// Stand-in for XPopup (com.lxj.xpopup.interfaces.XPopupImageLoader): loads one picture of the image viewer into an ImageView.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

import androidx.annotation.NonNull;

public interface XPopupImageLoader {
    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);
}
