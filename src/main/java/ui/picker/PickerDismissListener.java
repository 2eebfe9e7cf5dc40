/*
 * Click listener that dismisses a bottom popup, casting it to the concrete popup type chosen by
 * mode.
 */
package ui.picker;

import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopupext.popup.CityPickerPopup;

public final class PickerDismissListener implements View.OnClickListener {
    // Selects which kind of popup this listener dismisses.
    public final int mode;
    public final BottomPopupView popup;

    public PickerDismissListener(BottomPopupView popupView, int forMode) {
        mode = forMode;
        popup = popupView;
    }

    /**
     * Modes 0 and 1 both treat the popup as a CityPickerPopup, and any other value treats it as a
     * BottomListPopupView. A popup of the other type makes the cast throw ClassCastException on
     * click.
     */
    @Override public void onClick(View view) {
        switch (mode) {
            case 0: {
                CityPickerPopup cpp = (CityPickerPopup)popup;
                cpp.dismiss();
                break;
            }
            case 1: {
                CityPickerPopup cpp = (CityPickerPopup)popup;
                cpp.dismiss();
                break;
            }
            default: {
                BottomListPopupView blpv = (BottomListPopupView)popup;
                blpv.dismiss();
            }
        }
    }
}
