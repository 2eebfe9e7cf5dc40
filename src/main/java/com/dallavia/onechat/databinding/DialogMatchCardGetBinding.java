/*
 * Gives typed, non-null access to the eleven child views of the dialog_match_card_get layout plus
 * its ConstraintLayout root. inflate turns the layout into a view tree and passes the root to
 * bind, and bind can also be called on a view inflated elsewhere. bind checks each required id in
 * a fixed sequence. It either builds the binding with every view found or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dallavia.onechat.R;

/**
 * Every public field is final and non-null once an instance exists, so callers can use them
 * without null checks.
 */
public final class DialogMatchCardGetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivMinute;

  @NonNull
  public final ImageView ivSeconds;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private DialogMatchCardGetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGotIt, @NonNull ImageView iv1, @NonNull ImageView ivMinute,
      @NonNull ImageView ivSeconds, @NonNull TextView tv1, @NonNull TextView tv6,
      @NonNull TextView tvM, @NonNull TextView tvMinute, @NonNull TextView tvS,
      @NonNull TextView tvSeconds, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.iv1 = iv1;
    this.ivMinute = ivMinute;
    this.ivSeconds = ivSeconds;
    this.tv1 = tv1;
    this.tv6 = tv6;
    this.tvM = tvM;
    this.tvMinute = tvMinute;
    this.tvS = tvS;
    this.tvSeconds = tvSeconds;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchCardGetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchCardGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return the
    // parent rather than the layout root that bind casts. Here the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_match_card_get, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchCardGetBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookup order decides the error: if btn_got_it and tv_title are both absent, btn_got_it is
      // the one reported.
      id = R.id.btn_got_it;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_minute;
      ImageView ivMinute = ViewBindings.findChildViewById(rootView, id);
      if (ivMinute == null) {
        break missingId;
      }

      id = R.id.iv_seconds;
      ImageView ivSeconds = ViewBindings.findChildViewById(rootView, id);
      if (ivSeconds == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_m;
      TextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_s;
      TextView tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new DialogMatchCardGetBinding((ConstraintLayout) rootView, btnGotIt, iv1, ivMinute,
          ivSeconds, tv1, tv6, tvM, tvMinute, tvS, tvSeconds, tvTitle);
    }
    // Gives the full resource name, for example "com.dallavia.onechat:id/btn_got_it", so the
    // message names the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
