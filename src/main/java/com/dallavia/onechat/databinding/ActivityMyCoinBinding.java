/*
 * Binds the views of the activity_my_coin layout to typed fields, so callers reach them without
 * looking them up by id themselves. Either inflate overload builds the layout and passes its root
 * to bind. bind can also be called directly on a view already inflated from this layout. It finds
 * seven required children by id in a fixed order, and only when all are present does it call the
 * private constructor, so every field of a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bririro.onechat.view.TopBar;
import com.dallavia.onechat.R;

public final class ActivityMyCoinBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It holds the view that bind cast to ConstraintLayout, so that
   * cast fails in bind when the layout root is of another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTopUp;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvCoinChargeRule;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvContent;

  private ActivityMyCoinBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnTopUp,
      @NonNull ImageView iv, @NonNull ImageView ivVip, @NonNull RecyclerView rvCoinChargeRule,
      @NonNull TopBar topBar, @NonNull TextView tvBalance, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnTopUp = btnTopUp;
    this.iv = iv;
    this.ivVip = ivVip;
    this.rvCoinChargeRule = rvCoinChargeRule;
    this.topBar = topBar;
    this.tvBalance = tvBalance;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so the local is the layout's own root and not the
    // parent. Passing parent still lets the inflater build the root's layout params from it. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_my_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCoinBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_top_up;
      // findChildViewById returns null when no view below rootView has this id. Its generic result
      // is cast at this assignment, so a view of another class throws ClassCastException instead
      // of reaching the null check.
      MaterialButton btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rv_coin_charge_rule;
      RecyclerView rvCoinChargeRule = ViewBindings.findChildViewById(rootView, id);
      if (rvCoinChargeRule == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityMyCoinBinding((ConstraintLayout) rootView, btnTopUp, iv, ivVip,
          rvCoinChargeRule, topBar, tvBalance, tvContent);
    }
    // id still holds the lookup that failed first. If both iv_vip and tv_content are absent, the
    // break at iv_vip stops the search and the message names iv_vip in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
