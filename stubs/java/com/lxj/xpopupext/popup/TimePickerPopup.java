// Stand-in for XPopupExt (com.lxj.xpopupext.popup.TimePickerPopup): a bottom popup for picking a date and time; nothing in the app builds one,
// its click handlers in ui/picker only dismiss it, so it shows no wheels.
package com.lxj.xpopupext.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

public class TimePickerPopup extends BottomPopupView {
    public TimePickerPopup(@NonNull Context context) {
        super(context);
    }
}
