/*
 * Click listener that dismisses a TimePickerPopup when a view is clicked.
 */
package ui.picker;

import android.view.View;

import com.lxj.xpopupext.popup.TimePickerPopup;

public final class TimePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final TimePickerPopup popup;

    public TimePickerClickListener(TimePickerPopup popupView, int forMode) {
        mode = forMode;
        popup = popupView;
    }

    /**
     * Every mode value, 0 or otherwise, reaches the same dismiss call, so mode does not change the
     * outcome.
     */
    @Override public void onClick(View view) {
        switch (mode) {
            case 0: {
                popup.dismiss();
                break;
            }
            default: {
                popup.dismiss();
            }
        }
    }
}
