/*
 * Binds the dialog_coin_charge_success layout, a ConstraintLayout root holding a MaterialButton
 * and a TextView. inflate creates the views, optionally adds the root to a parent, and calls bind.
 * bind looks both children up by id. It returns a binding only when both exist and otherwise
 * throws with the missing id's resource name.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the dialog_coin_charge_success layout.
 */
public final class DialogCoinChargeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView tvCoinCount;

  private DialogCoinChargeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue,
      @NonNull TextView tvCoinCount) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.tvCoinCount = tvCoinCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinChargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived from the root's XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinChargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_coin_charge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinChargeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // btn_continue is checked before tv_coin_count. When both are absent, the message names
    // btn_continue.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      return new DialogCoinChargeSuccessBinding((ConstraintLayout) rootView, btnContinue, tvCoinCount);
    }
    // The id that failed becomes a name such as one ending in id/tv_coin_count, which identifies
    // the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
