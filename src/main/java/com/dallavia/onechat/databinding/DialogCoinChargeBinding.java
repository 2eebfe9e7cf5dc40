/*
 * Binds the dialog_coin_charge layout, a ConstraintLayout root with two ImageViews, a RecyclerView
 * and two TextViews. Each is exposed as a public final field. inflate builds the tree and hands it
 * to bind, which resolves the five children in field order. bind either returns a binding holding
 * all of them or throws for the first one missing, so a returned binding never has a null field.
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

import com.dallavia.onechat.R;

/**
 * Holds the views of the dialog_coin_charge layout.
 */
public final class DialogCoinChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvCoinChargeRule;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvContent;

  private DialogCoinChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivVip,
      @NonNull RecyclerView rvCoinChargeRule,
      @NonNull TextView tvBalance,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivVip = ivVip;
    this.rvCoinChargeRule = rvCoinChargeRule;
    this.tvBalance = tvBalance;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach. The caller places the returned root itself,
    // for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent decides separately whether the
    // root is added.
    View root = inflater.inflate(R.layout.dialog_coin_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinChargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If rv_coin_charge_rule is absent, ivClose and ivVip have
    // been found, id is left at R.id.rv_coin_charge_rule, and tvBalance and tvContent are never
    // searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogCoinChargeBinding((ConstraintLayout) rootView, ivClose, ivVip, rvCoinChargeRule, tvBalance, tvContent);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
