/*
 * Binds the views of the activity_link layout to typed final fields, so callers reach each child
 * without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already-inflated root straight to bind.
 * bind looks up 31 child views in a fixed order, and the first one it cannot find stops the search
 * and raises a NullPointerException naming that view's resource. A binding is returned only when
 * every lookup succeeded, so each public field holds a non-null view from the tree headed by
 * getRoot.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dallavia.onechat.R;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so a
 * binding stays tied to the one view tree it was built from; inflating the layout again needs a
 * new binding.
 */
public final class ActivityLinkBinding implements ViewBinding {

  /**
   * Holds the view passed to bind, cast to ConstraintLayout. It is not searched for among the
   * children, and getRoot returns this same object.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout clLinking;

  @NonNull public final ConstraintLayout clRequestLink;

  @NonNull public final FrameLayout flLocal;

  @NonNull public final FrameLayout flRemote;

  @NonNull public final ImageView iv;

  @NonNull public final ImageView ivCancelCall;

  @NonNull public final ImageView ivCancelLink;

  @NonNull public final ImageView ivCoin;

  @NonNull public final ImageView ivGift;

  @NonNull public final ImageView ivGuan;

  @NonNull public final ShapeableImageView ivHead;

  @NonNull public final LinearLayout llBalance;

  @NonNull public final LinearLayout llBottom;

  @NonNull public final LinearLayout llFree10s;

  @NonNull public final LinearLayout llGifts;

  @NonNull public final LinearLayout llLessThanOneMinute;

  @NonNull public final LinearLayout llPrice;

  @NonNull public final LinearLayout llPriceParent;

  @NonNull public final LinearLayout llTopPrice;

  @NonNull public final TextView tvCoinCount;

  @NonNull public final TextView tvCountry;

  @NonNull public final TextView tvEndTime;

  @NonNull public final TextView tvFreeTime;

  @NonNull public final TextView tvNickName;

  @NonNull public final TextView tvPrice;

  @NonNull public final TextView tvPrice10Money;

  @NonNull public final TextView tvPriceTop;

  @NonNull public final TextView tvTopUp;

  @NonNull public final TextView tvVipCallPrice;

  @NonNull public final ImageView vipGuan;

  @NonNull public final LinearLayout vipPop;

  /**
   * Only stores references and checks nothing, relying on bind to have confirmed that every
   * argument is non-null before calling it.
   */
  private ActivityLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLinking, @NonNull ConstraintLayout clRequestLink,
      @NonNull FrameLayout flLocal, @NonNull FrameLayout flRemote, @NonNull ImageView iv,
      @NonNull ImageView ivCancelCall, @NonNull ImageView ivCancelLink, @NonNull ImageView ivCoin,
      @NonNull ImageView ivGift, @NonNull ImageView ivGuan, @NonNull ShapeableImageView ivHead,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llFree10s, @NonNull LinearLayout llGifts,
      @NonNull LinearLayout llLessThanOneMinute, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llPriceParent, @NonNull LinearLayout llTopPrice,
      @NonNull TextView tvCoinCount, @NonNull TextView tvCountry, @NonNull TextView tvEndTime,
      @NonNull TextView tvFreeTime, @NonNull TextView tvNickName, @NonNull TextView tvPrice,
      @NonNull TextView tvPrice10Money, @NonNull TextView tvPriceTop, @NonNull TextView tvTopUp,
      @NonNull TextView tvVipCallPrice, @NonNull ImageView vipGuan,
      @NonNull LinearLayout vipPop) {
    this.rootView = rootView;
    this.clLinking = clLinking;
    this.clRequestLink = clRequestLink;
    this.flLocal = flLocal;
    this.flRemote = flRemote;
    this.iv = iv;
    this.ivCancelCall = ivCancelCall;
    this.ivCancelLink = ivCancelLink;
    this.ivCoin = ivCoin;
    this.ivGift = ivGift;
    this.ivGuan = ivGuan;
    this.ivHead = ivHead;
    this.llBalance = llBalance;
    this.llBottom = llBottom;
    this.llFree10s = llFree10s;
    this.llGifts = llGifts;
    this.llLessThanOneMinute = llLessThanOneMinute;
    this.llPrice = llPrice;
    this.llPriceParent = llPriceParent;
    this.llTopPrice = llTopPrice;
    this.tvCoinCount = tvCoinCount;
    this.tvCountry = tvCountry;
    this.tvEndTime = tvEndTime;
    this.tvFreeTime = tvFreeTime;
    this.tvNickName = tvNickName;
    this.tvPrice = tvPrice;
    this.tvPrice10Money = tvPrice10Money;
    this.tvPriceTop = tvPriceTop;
    this.tvTopUp = tvTopUp;
    this.tvVipCallPrice = tvVipCallPrice;
    this.vipGuan = vipGuan;
    this.vipPop = vipPop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, so the tree it heads contains every view held in the
    // public fields.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater gives the inflated root no layout params from a container and
   * leaves it detached, so the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root. With true, LayoutInflater
    // would return parent instead, and bind would search and cast the wrong view. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_link, parent, false);
    // Attaching happens here instead. A true attachToParent with a null parent throws
    // NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView in a fixed order and stops at the first one that is
   * absent. Any failed check leaves the labeled block missingId and jumps to the error code after
   * it, with the failed id still held in the local id.
   */
  @NonNull
  public static ActivityLinkBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives the break and identifies the
    // missing view.
    int id;
    missingId: {
      // Each step writes id before its lookup, and that order is what lets the error path report
      // exactly the view that failed. For example, if iv_cancel_link is missing, the break at its
      // check leaves id equal to R.id.iv_cancel_link, and none of the later views are searched.
      id = R.id.cl_linking;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when none of them has the id.
      ConstraintLayout clLinking = ViewBindings.findChildViewById(rootView, id);
      if (clLinking == null) {
        break missingId;
      }

      id = R.id.cl_request_link;
      ConstraintLayout clRequestLink = ViewBindings.findChildViewById(rootView, id);
      if (clRequestLink == null) {
        break missingId;
      }

      id = R.id.fl_local;
      FrameLayout flLocal = ViewBindings.findChildViewById(rootView, id);
      if (flLocal == null) {
        break missingId;
      }

      id = R.id.fl_remote;
      FrameLayout flRemote = ViewBindings.findChildViewById(rootView, id);
      if (flRemote == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_cancel_call;
      ImageView ivCancelCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelCall == null) {
        break missingId;
      }

      id = R.id.iv_cancel_link;
      ImageView ivCancelLink = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelLink == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_guan;
      ImageView ivGuan = ViewBindings.findChildViewById(rootView, id);
      if (ivGuan == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The generic result is assigned to ShapeableImageView. A view with this id of any other
      // class therefore fails here with ClassCastException rather than taking the missing-id path.
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_free_10s;
      LinearLayout llFree10s = ViewBindings.findChildViewById(rootView, id);
      if (llFree10s == null) {
        break missingId;
      }

      id = R.id.ll_gifts;
      LinearLayout llGifts = ViewBindings.findChildViewById(rootView, id);
      if (llGifts == null) {
        break missingId;
      }

      id = R.id.ll_less_than_one_minute;
      LinearLayout llLessThanOneMinute = ViewBindings.findChildViewById(rootView, id);
      if (llLessThanOneMinute == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_parent;
      LinearLayout llPriceParent = ViewBindings.findChildViewById(rootView, id);
      if (llPriceParent == null) {
        break missingId;
      }

      id = R.id.ll_top_price;
      LinearLayout llTopPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTopPrice == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_free_time;
      TextView tvFreeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTime == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_10_money;
      TextView tvPrice10Money = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice10Money == null) {
        break missingId;
      }

      id = R.id.tv_price_top;
      TextView tvPriceTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTop == null) {
        break missingId;
      }

      id = R.id.tv_top_up;
      TextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.tv_vip_call_price;
      TextView tvVipCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCallPrice == null) {
        break missingId;
      }

      id = R.id.vip_guan;
      ImageView vipGuan = ViewBindings.findChildViewById(rootView, id);
      if (vipGuan == null) {
        break missingId;
      }

      id = R.id.vip_pop;
      LinearLayout vipPop = ViewBindings.findChildViewById(rootView, id);
      if (vipPop == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null. The root cast throws
      // ClassCastException if rootView is not a ConstraintLayout, and that is checked only after
      // all the children were found.
      return new ActivityLinkBinding((ConstraintLayout) rootView, clLinking, clRequestLink, flLocal,
          flRemote, iv, ivCancelCall, ivCancelLink, ivCoin, ivGift, ivGuan, ivHead, llBalance,
          llBottom, llFree10s, llGifts, llLessThanOneMinute, llPrice, llPriceParent, llTopPrice,
          tvCoinCount, tvCountry, tvEndTime, tvFreeTime, tvNickName, tvPrice, tvPrice10Money,
          tvPriceTop, tvTopUp, tvVipCallPrice, vipGuan, vipPop);
    }
    // Reached only through a break. getResourceName turns the saved id into a full resource name
    // of the form package:id/entry; if tv_price_top was the first missing view, the name ends in
    // id/tv_price_top. The local missingId may share its name with the label because Java keeps
    // labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means that bind and both inflate methods give either a
    // fully filled binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
