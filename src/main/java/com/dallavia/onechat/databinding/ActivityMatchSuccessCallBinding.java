/*
 * Binds the activity_match_success_call layout, whose root ConstraintLayout is also exposed as the
 * callSuccess field. inflate produces the root view, and bind resolves the ten child views by id
 * in a fixed order. The binding is built only when all of them are present; otherwise bind throws
 * with the name of the first missing id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dallavia.onechat.R;

public final class ActivityMatchSuccessCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind fills this field by casting the root. Changes made
   * through callSuccess and through getRoot reach the same view.
   */
  @NonNull
  public final ConstraintLayout callSuccess;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final SVGAImageView ivAnswerCall;

  @NonNull
  public final ImageView ivCancelCall;

  @NonNull
  public final ShapeableImageView ivMineHead;

  @NonNull
  public final ShapeableImageView ivOtherHead;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvLikeEachOther;

  @NonNull
  public final ImageView v3;

  /**
   * Private, and called only by bind, which passes the root twice: once as rootView and once as
   * callSuccess.
   */
  private ActivityMatchSuccessCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout callSuccess, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull SVGAImageView ivAnswerCall, @NonNull ImageView ivCancelCall,
      @NonNull ShapeableImageView ivMineHead, @NonNull ShapeableImageView ivOtherHead,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvLikeEachOther,
      @NonNull ImageView v3) {
    this.rootView = rootView;
    this.callSuccess = callSuccess;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivAnswerCall = ivAnswerCall;
    this.ivCancelCall = ivCancelCall;
    this.ivMineHead = ivMineHead;
    this.ivOtherHead = ivOtherHead;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvLikeEachOther = tvLikeEachOther;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchSuccessCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchSuccessCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment happens below. A non-null parent is
    // therefore required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_match_success_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchSuccessCallBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      // The root has no lookup and cannot be missing, so it is cast before any id is set. A root
      // that is not a ConstraintLayout fails here with ClassCastException rather than with the
      // missing-view error.
      ConstraintLayout callSuccess = (ConstraintLayout) rootView;

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_answer_call;
      SVGAImageView ivAnswerCall = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerCall == null) {
        break missingId;
      }

      id = R.id.iv_cancel_call;
      ImageView ivCancelCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelCall == null) {
        break missingId;
      }

      id = R.id.iv_mine_head;
      ShapeableImageView ivMineHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHead == null) {
        break missingId;
      }

      id = R.id.iv_other_head;
      ShapeableImageView ivOtherHead = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherHead == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_like_each_other;
      TextView tvLikeEachOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeEachOther == null) {
        break missingId;
      }

      id = R.id.v3;
      ImageView v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // All ten child lookups succeeded. The root is cast a second time for rootView, which yields
      // the same reference as callSuccess.
      return new ActivityMatchSuccessCallBinding((ConstraintLayout) rootView, callSuccess, iv1, iv2,
          ivAnswerCall, ivCancelCall, ivMineHead, ivOtherHead, tv1, tv2, tvLikeEachOther, v3);
    }
    // Converts the int id to its resource name, ending for example in :id/iv_answer_call, so the
    // message names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
