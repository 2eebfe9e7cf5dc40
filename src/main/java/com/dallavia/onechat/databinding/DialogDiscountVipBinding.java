/*
 * Binds the dialog_discount_vip layout: a ConstraintLayout root holding a buy MaterialButton, an
 * ImageView and two TextViews. All four are exposed as public final fields. The inflate overloads
 * inflate the tree and finish in bind. bind looks the children up in field order and returns a
 * binding only when every one exists. Otherwise it throws for the first missing id, so a returned
 * binding never has a null field.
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

import com.dallavia.onechat.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the dialog_discount_vip layout.
 */
public final class DialogDiscountVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuyNow;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private DialogDiscountVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuyNow,
      @NonNull ImageView ivBlur,
      @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.ivBlur = ivBlur;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller decides where the root goes, for example as a dialog's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below when attachToParent is
    // true, which makes a non-null parent mandatory.
    View root = inflater.inflate(R.layout.dialog_discount_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountVipBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id still set to that view's id. For example, if tv_price is absent,
    // id stays R.id.tv_price, btnBuyNow and ivBlur were found, and tv_title is never searched.
    missingId: {
      id = R.id.btn_buy_now;
      MaterialButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout and throws ClassCastException for any other root
      // type.
      return new DialogDiscountVipBinding((ConstraintLayout) rootView, btnBuyNow, ivBlur, tvPrice, tvTitle);
    }
    // Only a break reaches this line, so the named id is always the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
