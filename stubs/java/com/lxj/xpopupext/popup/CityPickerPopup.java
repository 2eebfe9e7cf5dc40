// Stand-in for XPopupExt (com.lxj.xpopupext.popup.CityPickerPopup): a bottom popup for picking a province, city and district; nothing in the app builds one,
// its click handlers in ui/picker only dismiss it, so it shows no wheels.
package com.lxj.xpopupext.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

public class CityPickerPopup extends BottomPopupView {
    public CityPickerPopup(@NonNull Context context) {
        super(context);
    }
}
