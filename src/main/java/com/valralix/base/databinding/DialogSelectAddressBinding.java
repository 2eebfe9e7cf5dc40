/*
 * View binding for the dialog_select_address layout, holding the root card view, the cancel and
 * confirm buttons and the province, city and county wheels. inflate creates the view unattached,
 * adds it to the parent itself if asked, then hands it to bind. bind looks up each required child
 * by id and either builds the binding or throws, naming the first id it could not find.
 */
package com.valralix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralix.base.R;
import com.valralix.base.view.wheel.view.WheelView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("ALL")
public final class DialogSelectAddressBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final WheelView wvCity;

    @NonNull
    public final WheelView wvCounty;

    @NonNull
    public final WheelView wvProvince;

    private DialogSelectAddressBinding(@NonNull MaterialCardView rootView,
                                       @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
                                       @NonNull WheelView wvCity, @NonNull WheelView wvCounty,
                                       @NonNull WheelView wvProvince) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.wvCity = wvCity;
        this.wvCounty = wvCounty;
        this.wvProvince = wvProvince;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets a non-null parent supply layout params, while attaching
        // is left to addView below; attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.dialog_select_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectAddressBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // missing view.
        int id;
        // Each failed lookup breaks to the throw below; only when all five views are found does
        // the block return.
        missingId:
        {
            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.wv_city;
            WheelView wvCity = ViewBindings.findChildViewById(rootView, id);
            if (wvCity == null) {
                break missingId;
            }

            id = R.id.wv_county;
            WheelView wvCounty = ViewBindings.findChildViewById(rootView, id);
            if (wvCounty == null) {
                break missingId;
            }

            id = R.id.wv_province;
            WheelView wvProvince = ViewBindings.findChildViewById(rootView, id);
            if (wvProvince == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a MaterialCardView; any other root type throws
            // ClassCastException.
            return new DialogSelectAddressBinding((MaterialCardView) rootView, btnCancel, btnConfirm,
                    wvCity, wvCounty, wvProvince);
        }
        // Turns the numeric id into its resource name, e.g. one ending in "id/wv_city" when that
        // wheel is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
