/*
 * View binding for the dialog_year_month_day_select layout, giving typed access to its
 * LinearLayout root, the cancel and confirm buttons, the citypicker container and three
 * WheelViews, options1 to options3. inflate always inflates detached, attaches to the parent only
 * on request, and then calls bind. bind resolves the six required children in a fixed order and
 * throws on the first one that is missing.
 */
package com.valralix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralix.base.R;
import com.valralix.base.view.wheel.view.WheelView;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("ALL")
public final class DialogYearMonthDaySelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final LinearLayout citypicker;

    @NonNull
    public final WheelView options1;

    @NonNull
    public final WheelView options2;

    @NonNull
    public final WheelView options3;

    private DialogYearMonthDaySelectBinding(@NonNull LinearLayout rootView,
                                            @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
                                            @NonNull LinearLayout citypicker, @NonNull WheelView options1,
                                            @NonNull WheelView options2, @NonNull WheelView options3) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.citypicker = citypicker;
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogYearMonthDaySelectBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYearMonthDaySelectBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; if attachToParent is true it must be
        // non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_year_month_day_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogYearMonthDaySelectBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw after it knows which lookup failed.
        int id;
        // Lookups run in this order, so if both btn_confirm and options2 are absent, the error
        // names btn_confirm. Unlike the address dialog, the buttons here use the ids btn_cancel
        // and btn_confirm.
        missingId:
        {
            id = R.id.btn_cancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.citypicker;
            LinearLayout citypicker = ViewBindings.findChildViewById(rootView, id);
            if (citypicker == null) {
                break missingId;
            }

            id = R.id.options1;
            WheelView options1 = ViewBindings.findChildViewById(rootView, id);
            if (options1 == null) {
                break missingId;
            }

            id = R.id.options2;
            WheelView options2 = ViewBindings.findChildViewById(rootView, id);
            if (options2 == null) {
                break missingId;
            }

            id = R.id.options3;
            WheelView options3 = ViewBindings.findChildViewById(rootView, id);
            if (options3 == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast requires the layout root to be a
            // LinearLayout.
            return new DialogYearMonthDaySelectBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    citypicker, options1, options2, options3);
        }
        // getResourceName gives the readable name of the failing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
