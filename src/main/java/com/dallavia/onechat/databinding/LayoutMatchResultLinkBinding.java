/*
 * Holds direct references to the nine named views of layout_match_result_link under a
 * ConstraintLayout root, without data binding. The views are three images, three linear layouts
 * and three text views. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each child by id in a fixed order. It builds the binding only when all nine are found, and
 * otherwise throws, naming the first id that was missing. getRoot returns the root passed to bind,
 * so callers add that view to the screen.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;

public final class LayoutMatchResultLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivLinkCancelCall;

  @NonNull
  public final ImageView ivLinkGift;

  @NonNull
  public final LinearLayout llLinkBalance;

  @NonNull
  public final LinearLayout llLinkGifts;

  @NonNull
  public final LinearLayout llLinkLessThanOneMinute;

  @NonNull
  public final TextView tvLinkCoinCount;

  @NonNull
  public final TextView tvLinkEndTime;

  @NonNull
  public final TextView tvLinkTopUp;

  /**
   * Private so that instances come only from bind, which guarantees that every argument was found.
   */
  private LayoutMatchResultLinkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivLinkCancelCall, @NonNull ImageView ivLinkGift,
      @NonNull LinearLayout llLinkBalance, @NonNull LinearLayout llLinkGifts,
      @NonNull LinearLayout llLinkLessThanOneMinute, @NonNull TextView tvLinkCoinCount,
      @NonNull TextView tvLinkEndTime, @NonNull TextView tvLinkTopUp) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivLinkCancelCall = ivLinkCancelCall;
    this.ivLinkGift = ivLinkGift;
    this.llLinkBalance = llLinkBalance;
    this.llLinkGifts = llLinkGifts;
    this.llLinkLessThanOneMinute = llLinkLessThanOneMinute;
    this.tvLinkCoinCount = tvLinkCoinCount;
    this.tvLinkEndTime = tvLinkEndTime;
    this.tvLinkTopUp = tvLinkTopUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchResultLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchResultLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching turned off so the parent can still supply layout parameters.
    // Attaching is done by hand below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_match_result_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the new tree for all nine children before the caller receives it.
    return bind(root);
  }

  @NonNull
  public static LayoutMatchResultLinkBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id first and then breaks out of this block on a null result. After a
    // failure, id names the view that was not found.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.iv_link_cancel_call;
      ImageView ivLinkCancelCall = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkCancelCall == null) {
        break missingId;
      }

      id = R.id.iv_link_gift;
      ImageView ivLinkGift = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkGift == null) {
        break missingId;
      }

      id = R.id.ll_link_balance;
      LinearLayout llLinkBalance = ViewBindings.findChildViewById(rootView, id);
      if (llLinkBalance == null) {
        break missingId;
      }

      id = R.id.ll_link_gifts;
      LinearLayout llLinkGifts = ViewBindings.findChildViewById(rootView, id);
      if (llLinkGifts == null) {
        break missingId;
      }

      // The views from here on are reached only if the five earlier lookups succeeded.
      id = R.id.ll_link_less_than_one_minute;
      LinearLayout llLinkLessThanOneMinute = ViewBindings.findChildViewById(rootView, id);
      if (llLinkLessThanOneMinute == null) {
        break missingId;
      }

      id = R.id.tv_link_coin_count;
      TextView tvLinkCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_link_end_time;
      TextView tvLinkEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkEndTime == null) {
        break missingId;
      }

      id = R.id.tv_link_top_up;
      TextView tvLinkTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTopUp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws even though every child
      // was found.
      return new LayoutMatchResultLinkBinding((ConstraintLayout) rootView, iv, ivLinkCancelCall,
          ivLinkGift, llLinkBalance, llLinkGifts, llLinkLessThanOneMinute, tvLinkCoinCount,
          tvLinkEndTime, tvLinkTopUp);
    }
    // For example, if iv is present but iv_link_cancel_call is absent, id still equals
    // R.id.iv_link_cancel_call here, and the exception message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
