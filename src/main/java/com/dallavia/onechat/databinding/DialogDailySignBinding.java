/*
 * Binds the dialog_daily_sign layout: a ConstraintLayout root with a claim MaterialButton, a
 * ConstraintLayout Group and seven included day views. Each day view is wrapped in its own
 * ItemDailySignBinding. inflate builds the tree and calls bind. bind resolves the button and
 * group, then for each day finds the included root by id and passes it to
 * ItemDailySignBinding.bind. The binding is created only after all nine lookups succeed. Otherwise
 * bind throws, naming the first id not found, and later days are never searched.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the dialog_daily_sign layout.
 */
public final class DialogDailySignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClaim;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so one call here
   * can show or hide several views together.
   */
  @NonNull
  public final Group groupDays;

  /**
   * Holds a nested binding rather than a raw View. Callers reach a day's children through viewDay1
   * and so on, each bound to its own included subtree.
   */
  @NonNull
  public final ItemDailySignBinding viewDay1;

  @NonNull
  public final ItemDailySignBinding viewDay2;

  @NonNull
  public final ItemDailySignBinding viewDay3;

  @NonNull
  public final ItemDailySignBinding viewDay4;

  @NonNull
  public final ItemDailySignBinding viewDay5;

  @NonNull
  public final ItemDailySignBinding viewDay6;

  @NonNull
  public final ItemDailySignBinding viewDay7;

  private DialogDailySignBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClaim,
      @NonNull Group groupDays,
      @NonNull ItemDailySignBinding viewDay1,
      @NonNull ItemDailySignBinding viewDay2,
      @NonNull ItemDailySignBinding viewDay3,
      @NonNull ItemDailySignBinding viewDay4,
      @NonNull ItemDailySignBinding viewDay5,
      @NonNull ItemDailySignBinding viewDay6,
      @NonNull ItemDailySignBinding viewDay7) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.groupDays = groupDays;
    this.viewDay1 = viewDay1;
    this.viewDay2 = viewDay2;
    this.viewDay3 = viewDay3;
    this.viewDay4 = viewDay4;
    this.viewDay5 = viewDay5;
    this.viewDay6 = viewDay6;
    this.viewDay7 = viewDay7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. The root is added to it only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_daily_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailySignBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: btn_claim, group_days, then view_day1 to view_day7. For example,
    // if view_day4 is absent, days one to three are already bound, id is left at R.id.view_day4,
    // and days five to seven are skipped.
    missingId: {
      id = R.id.btn_claim;
      MaterialButton btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      // The Group is looked up like any other child view because it is itself a view inside the
      // layout.
      id = R.id.group_days;
      Group groupDays = ViewBindings.findChildViewById(rootView, id);
      if (groupDays == null) {
        break missingId;
      }

      id = R.id.view_day1;
      // Finds the root of the first included layout by its include id; its own children are
      // resolved in the next step.
      View viewDay1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay1 == null) {
        break missingId;
      }
      // The nested bind runs only after the null check. It receives the included root, so the
      // day's children are found inside that subtree alone.
      ItemDailySignBinding binding_viewDay1 = ItemDailySignBinding.bind(viewDay1);

      id = R.id.view_day2;
      View viewDay2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay2 == null) {
        break missingId;
      }
      ItemDailySignBinding binding_viewDay2 = ItemDailySignBinding.bind(viewDay2);

      id = R.id.view_day3;
      View viewDay3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay3 == null) {
        break missingId;
      }
      ItemDailySignBinding binding_viewDay3 = ItemDailySignBinding.bind(viewDay3);

      id = R.id.view_day4;
      View viewDay4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay4 == null) {
        break missingId;
      }
      ItemDailySignBinding binding_viewDay4 = ItemDailySignBinding.bind(viewDay4);

      id = R.id.view_day5;
      View viewDay5 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay5 == null) {
        break missingId;
      }
      ItemDailySignBinding binding_viewDay5 = ItemDailySignBinding.bind(viewDay5);

      id = R.id.view_day6;
      View viewDay6 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay6 == null) {
        break missingId;
      }
      ItemDailySignBinding binding_viewDay6 = ItemDailySignBinding.bind(viewDay6);

      id = R.id.view_day7;
      View viewDay7 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay7 == null) {
        break missingId;
      }
      ItemDailySignBinding binding_viewDay7 = ItemDailySignBinding.bind(viewDay7);

      // The cast assumes the layout root is a ConstraintLayout. A different root type throws
      // ClassCastException.
      return new DialogDailySignBinding((ConstraintLayout) rootView, btnClaim, groupDays, binding_viewDay1, binding_viewDay2, binding_viewDay3, binding_viewDay4, binding_viewDay5, binding_viewDay6, binding_viewDay7);
    }
    // Builds the message from the id left by the failed lookup. For a nested day this is the
    // include id, not an id inside the item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
