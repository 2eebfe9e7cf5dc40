// Stand-in for XPopup (com.lxj.xpopup.core.PopupInfo): the options a popup is shown with, filled by XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public View atView = null;
    public PopupAnimation popupAnimation = null;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public float borderRadius = 15;
    public boolean autoOpenSoftInput = false;
    public ViewGroup decorView;
    public boolean isMoveUpToKeyboard = true;
    public int offsetX;
    public int offsetY;
    public boolean enableDrag = true;
    public boolean isCenterHorizontal = false;
    public boolean isRequestFocus = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isTouchThrough = false;
    public boolean isViewMode = false;
    public int shadowBgColor = 0;
    public int animationDuration = -1;
}
