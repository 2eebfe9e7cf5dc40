/*
 * Wraps the views of the dialog_payment_method layout in one object. An inflate overload builds
 * the tree, then bind looks up twelve required child ids below the root in a fixed order. It stops
 * at the first one absent and throws with that id's resource name. Only when all twelve are found
 * does the private constructor run, so every public field of a returned binding is non-null. The
 * class holds references only; it sets no text, listeners or adapters, which stays with the
 * caller.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dallavia.onechat.R;

public final class DialogPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuyNow;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llGp;

  @NonNull
  public final LinearLayout llPayParent;

  @NonNull
  public final CheckBox rbChecked;

  /**
   * Stored as found; nothing here gives it an adapter or layout manager, so the caller must do
   * that before it shows items.
   */
  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPayDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind; the arguments follow the lookup
   * order there.
   */
  private DialogPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuyNow, @NonNull ConstraintLayout clInfo, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llGp, @NonNull LinearLayout llPayParent, @NonNull CheckBox rbChecked,
      @NonNull RecyclerView rvPaymentMethods, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvAmount, @NonNull TextView tvPayDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.clInfo = clInfo;
    this.ivIcon = ivIcon;
    this.llGp = llGp;
    this.llPayParent = llPayParent;
    this.rbChecked = rbChecked;
    this.rvPaymentMethods = rvPaymentMethods;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAmount = tvAmount;
    this.tvPayDetail = tvPayDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the inflated view itself, not the
    // parent. When attachToParent is true the view is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentMethodBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before the lookup, so on a break it still names the view that was not
      // found. With both cl_info and tv_title absent, the message names cl_info.
      id = R.id.btn_buy_now;
      MaterialButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_gp;
      LinearLayout llGp = ViewBindings.findChildViewById(rootView, id);
      if (llGp == null) {
        break missingId;
      }

      id = R.id.ll_pay_parent;
      LinearLayout llPayParent = ViewBindings.findChildViewById(rootView, id);
      if (llPayParent == null) {
        break missingId;
      }

      id = R.id.rb_checked;
      CheckBox rbChecked = ViewBindings.findChildViewById(rootView, id);
      if (rbChecked == null) {
        break missingId;
      }

      id = R.id.rv_payment_methods;
      RecyclerView rvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Unlike tv1, which comes from id tv_1, this field comes from id tv2 with no underscore; a
      // layout rename must keep that pairing.
      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_detail;
      TextView tvPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DialogPaymentMethodBinding((ConstraintLayout) rootView, btnBuyNow, clInfo, ivIcon,
          llGp, llPayParent, rbChecked, rvPaymentMethods, tv1, tv2, tvAmount, tvPayDetail,
          tvTitle);
    }
    // Runs only after a break out of the labeled block, since a full match returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
