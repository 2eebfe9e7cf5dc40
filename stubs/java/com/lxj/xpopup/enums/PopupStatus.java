// Stand-in for XPopup (com.lxj.xpopup.enums.PopupStatus): where a popup is between show() and dismiss().
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show,
    Showing,
    Dismiss,
    Dismissing
}
