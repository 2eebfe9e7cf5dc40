/*
 * Click listener that closes a CommonPickerPopup; mode chooses between two branches that both end
 * in dismiss.
 */
package ui.picker;

import android.view.View;

import com.lxj.xpopupext.popup.CommonPickerPopup;

public final class CommonPickerClickListener implements View.OnClickListener {
    public final int mode;
    public final CommonPickerPopup popup;

    /**
     * mode is fixed at construction, and only 0 takes the plain dismiss branch.
     */
    public CommonPickerClickListener(CommonPickerPopup popupView, int forMode) {
        mode = forMode;
        popup = popupView;
    }

    @Override public void onClick(View view) {
        switch (mode) {
            case 0: {
                popup.dismiss();
                break;
            }
            // Any other mode, negatives included, queries the wheel's current item before dismissing.
            default: {
                popup.wheelView.getCurrentItem();
                popup.dismiss();
            }
        }
    }
}
