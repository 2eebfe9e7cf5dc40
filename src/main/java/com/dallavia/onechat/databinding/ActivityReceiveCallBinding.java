/*
 * Binds the activity_receive_call layout's fourteen required views to public final fields. inflate
 * creates the layout and delegates to bind, while bind alone can wrap a root inflated elsewhere.
 * bind queries the ids one after another and returns a binding only after every query succeeds.
 * Otherwise it throws for the first id not found, so callers never receive a partly filled
 * binding. getRoot hands back the ConstraintLayout that bind cast from the given root, for use as
 * content or for adding to a container.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.dallavia.onechat.R;

public final class ActivityReceiveCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLocal;

  @NonNull
  public final ImageView ivCancelCall;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivGuan;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivRemote;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPriceParent;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipCallPrice;

  @NonNull
  public final SVGAImageView vAnswerCall;

  @NonNull
  public final LinearLayout vipPop;

  private ActivityReceiveCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLocal, @NonNull ImageView ivCancelCall, @NonNull ImageView ivCoin,
      @NonNull ImageView ivGuan, @NonNull ShapeableImageView ivHead, @NonNull ImageView ivRemote,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llPriceParent,
      @NonNull TextView tvCountry, @NonNull TextView tvNickName, @NonNull TextView tvPrice,
      @NonNull TextView tvVipCallPrice, @NonNull SVGAImageView vAnswerCall,
      @NonNull LinearLayout vipPop) {
    this.rootView = rootView;
    this.flLocal = flLocal;
    this.ivCancelCall = ivCancelCall;
    this.ivCoin = ivCoin;
    this.ivGuan = ivGuan;
    this.ivHead = ivHead;
    this.ivRemote = ivRemote;
    this.llPrice = llPrice;
    this.llPriceParent = llPriceParent;
    this.tvCountry = tvCountry;
    this.tvNickName = tvNickName;
    this.tvPrice = tvPrice;
    this.tvVipCallPrice = tvVipCallPrice;
    this.vAnswerCall = vAnswerCall;
    this.vipPop = vipPop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to derive layout params for the root from.
    // A caller who later adds the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, not passed to the inflater. As a result,
    // the inflated root is what reaches bind and is returned by getRoot, and never the parent. A
    // true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_receive_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveCallBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fl_local;
      // Each lookup searches the views under rootView for the id and returns null when none
      // matches. The assignment casts the result to the field's type, so a view declared with a
      // different class in the layout fails with ClassCastException here.
      FrameLayout flLocal = ViewBindings.findChildViewById(rootView, id);
      if (flLocal == null) {
        break missingId;
      }

      id = R.id.iv_cancel_call;
      ImageView ivCancelCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelCall == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_guan;
      ImageView ivGuan = ViewBindings.findChildViewById(rootView, id);
      if (ivGuan == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_remote;
      ImageView ivRemote = ViewBindings.findChildViewById(rootView, id);
      if (ivRemote == null) {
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

      id = R.id.tv_vip_call_price;
      TextView tvVipCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCallPrice == null) {
        break missingId;
      }

      id = R.id.v_answer_call;
      SVGAImageView vAnswerCall = ViewBindings.findChildViewById(rootView, id);
      if (vAnswerCall == null) {
        break missingId;
      }

      id = R.id.vip_pop;
      LinearLayout vipPop = ViewBindings.findChildViewById(rootView, id);
      if (vipPop == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups found a view. The cast makes a ConstraintLayout
      // root a precondition of bind.
      return new ActivityReceiveCallBinding((ConstraintLayout) rootView, flLocal, ivCancelCall,
          ivCoin, ivGuan, ivHead, ivRemote, llPrice, llPriceParent, tvCountry, tvNickName, tvPrice,
          tvVipCallPrice, vAnswerCall, vipPop);
    }
    // Because lookups run in a fixed order, only the earliest missing id is reported. With iv_coin
    // and vip_pop both absent, id was left at iv_coin when the block was exited. getResourceName
    // throws its own exception if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
