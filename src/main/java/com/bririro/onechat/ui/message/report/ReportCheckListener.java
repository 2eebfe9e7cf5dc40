/*
 * Forwards a compound button's check change to one of three static handlers. The handler is picked
 * by the integer given at construction, and each handler casts the untyped target to its own type.
 */
package com.bririro.onechat.ui.message.report;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.bririro.onechat.ui.mine.feedback.FeedbackActivity;

import java.util.List;

public final class ReportCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public ReportCheckListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // The kind picks which screen the check change is forwarded to
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ReportActivity.onRadioChecked((List) obj, compoundButton, z);
                return;
            case 1:
                FeedbackActivity.uncheckOtherRadios((List) obj, compoundButton, z);
                return;
            // Every kind other than 0 and 1 falls here, so the target must then be a Chip or the
            // cast throws.
            default:
                Chip.a((Chip) obj, compoundButton, z);
                return;
        }
    }
}
