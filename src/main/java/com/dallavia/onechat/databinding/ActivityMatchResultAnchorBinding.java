/*
 * Gives typed, final references to the required views of the activity_match_result_anchor layout,
 * including a nested binding for the included layout_match_result_link layout. Both inflate
 * overloads inflate the layout without attaching it and hand the root to bind. bind resolves each
 * view by id in field order. For the included layout it delegates to
 * LayoutMatchResultLinkBinding.bind and stores the result. Construction succeeds only when every
 * lookup succeeds; otherwise a NullPointerException naming the missing id is thrown.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dallavia.onechat.R;

public final class ActivityMatchResultAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgTime;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final FrameLayout flLocal;

  @NonNull
  public final FrameLayout flRemote;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivMatchBg;

  /**
   * Stored as a binding rather than a View, so children of the included layout are reached through
   * this object's own fields and never looked up again here.
   */
  @NonNull
  public final LayoutMatchResultLinkBinding layoutMatchResultLink;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llLikeHint;

  @NonNull
  public final LinearLayout llNotVipPrice;

  @NonNull
  public final LinearLayout llPriceVip;

  @NonNull
  public final LinearLayout llTopPrice;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTop;

  @NonNull
  public final TextView tvPriceVip;

  @NonNull
  public final TextView tvTime;

  /**
   * Held as a plain View because bind looks it up without a narrower type, so only View methods
   * are available without a cast.
   */
  @NonNull
  public final View v;

  @NonNull
  public final ImageView vipGuan;

  @NonNull
  public final ImageView vipGuanTop;

  /**
   * Private, so the only path to an instance is bind, which has already checked all 25 views for
   * null before calling this.
   */
  private ActivityMatchResultAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgTime, @NonNull MaterialButton btnNext, @NonNull FrameLayout flLocal,
      @NonNull FrameLayout flRemote, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ShapeableImageView ivHead, @NonNull ImageView ivMatchBg,
      @NonNull LayoutMatchResultLinkBinding layoutMatchResultLink, @NonNull LinearLayout llCoin,
      @NonNull LinearLayout llLikeHint, @NonNull LinearLayout llNotVipPrice,
      @NonNull LinearLayout llPriceVip, @NonNull LinearLayout llTopPrice, @NonNull SVGAImageView svga,
      @NonNull TextView tvCoinCount, @NonNull TextView tvCountry, @NonNull TextView tvNickName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTop, @NonNull TextView tvPriceVip,
      @NonNull TextView tvTime, @NonNull View v, @NonNull ImageView vipGuan,
      @NonNull ImageView vipGuanTop) {
    this.rootView = rootView;
    this.bgTime = bgTime;
    this.btnNext = btnNext;
    this.flLocal = flLocal;
    this.flRemote = flRemote;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivMatchBg = ivMatchBg;
    this.layoutMatchResultLink = layoutMatchResultLink;
    this.llCoin = llCoin;
    this.llLikeHint = llLikeHint;
    this.llNotVipPrice = llNotVipPrice;
    this.llPriceVip = llPriceVip;
    this.llTopPrice = llTopPrice;
    this.svga = svga;
    this.tvCoinCount = tvCoinCount;
    this.tvCountry = tvCountry;
    this.tvNickName = tvNickName;
    this.tvPrice = tvPrice;
    this.tvPriceTop = tvPriceTop;
    this.tvPriceVip = tvPriceVip;
    this.tvTime = tvTime;
    this.v = v;
    this.vipGuan = vipGuan;
    this.vipGuanTop = vipGuanTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchResultAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching. The root has no parent
    // layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchResultAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false on inflate and handled by addView afterwards, so the returned
    // root is the layout's ConstraintLayout rather than the parent. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_match_result_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchResultAnchorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step assigns id before searching, so leaving the block early keeps the id of the view
    // that was not found. There are 25 lookups in all, and the first one that fails ends the rest.
    missingId: {
      id = R.id.bg_time;
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // type on assignment, so an id bound to a different view class throws ClassCastException
      // rather than breaking out.
      ImageView bgTime = ViewBindings.findChildViewById(rootView, id);
      if (bgTime == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_match_bg;
      ImageView ivMatchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchBg == null) {
        break missingId;
      }

      id = R.id.layout_match_result_link;
      // Looked up only as a View, because its concrete class does not matter here. Its children
      // are checked in the next step by the nested binding.
      View layoutMatchResultLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchResultLink == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children. If one is missing, it throws
      // its own exception naming that inner id. That happens before ll_coin and the later lookups
      // run, so this method's error path is not reached.
      LayoutMatchResultLinkBinding binding_layoutMatchResultLink = LayoutMatchResultLinkBinding.bind(layoutMatchResultLink);

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_like_hint;
      LinearLayout llLikeHint = ViewBindings.findChildViewById(rootView, id);
      if (llLikeHint == null) {
        break missingId;
      }

      id = R.id.ll_not_vip_price;
      LinearLayout llNotVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (llNotVipPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_vip;
      LinearLayout llPriceVip = ViewBindings.findChildViewById(rootView, id);
      if (llPriceVip == null) {
        break missingId;
      }

      id = R.id.ll_top_price;
      LinearLayout llTopPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTopPrice == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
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

      id = R.id.tv_price_top;
      TextView tvPriceTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTop == null) {
        break missingId;
      }

      id = R.id.tv_price_vip;
      TextView tvPriceVip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceVip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.vip_guan;
      ImageView vipGuan = ViewBindings.findChildViewById(rootView, id);
      if (vipGuan == null) {
        break missingId;
      }

      id = R.id.vip_guan_top;
      ImageView vipGuanTop = ViewBindings.findChildViewById(rootView, id);
      if (vipGuanTop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding any other root view throws
      // ClassCastException here even when all children exist.
      return new ActivityMatchResultAnchorBinding((ConstraintLayout) rootView, bgTime, btnNext,
          flLocal, flRemote, ivBack, ivBg, ivHead, ivMatchBg, binding_layoutMatchResultLink, llCoin,
          llLikeHint, llNotVipPrice, llPriceVip, llTopPrice, svga, tvCoinCount, tvCountry,
          tvNickName, tvPrice, tvPriceTop, tvPriceVip, tvTime, v, vipGuan, vipGuanTop);
    }
    // Reached only after a break. getResourceName turns the saved id into its qualified
    // package:id/entry name. For example, a missing tv_price ends the message with id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
