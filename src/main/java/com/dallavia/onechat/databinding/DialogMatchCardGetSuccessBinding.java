/*
 * Wraps the dialog_match_card_get_success layout, giving typed access to its button, two images
 * and five text views. inflate inflates the layout and passes the root to bind. bind resolves the
 * eight ids in sequence and builds the binding only when all are present; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. The fields are final
 * and are set once by the private constructor.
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

import com.google.android.material.button.MaterialButton;
import com.dallavia.onechat.R;

public final class DialogMatchCardGetSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMatch;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMatchCardGetCount;

  /**
   * Only bind calls this, after each lookup has returned a view, so every stored reference is
   * non-null.
   */
  private DialogMatchCardGetSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMatch, @NonNull ImageView ivBlur, @NonNull ImageView ivReward,
      @NonNull TextView tv1, @NonNull TextView tvDescription, @NonNull TextView tvExpireTime,
      @NonNull TextView tvInfo, @NonNull TextView tvMatchCardGetCount) {
    this.rootView = rootView;
    this.btnMatch = btnMatch;
    this.ivBlur = ivBlur;
    this.ivReward = ivReward;
    this.tv1 = tv1;
    this.tvDescription = tvDescription;
    this.tvExpireTime = tvExpireTime;
    this.tvInfo = tvInfo;
    this.tvMatchCardGetCount = tvMatchCardGetCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchCardGetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and no attach, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchCardGetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout params without attaching
    // it. The inflater therefore returns the layout root itself, which bind expects, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.dialog_match_card_get_success, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced directly
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchCardGetSuccessBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // If both btn_match and iv_blur are absent, only btn_match is reported, because the first
      // failed lookup breaks out at once.
      id = R.id.btn_match;
      MaterialButton btnMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnMatch == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_match_card_get_count;
      TextView tvMatchCardGetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchCardGetCount == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout; calling bind on
      // any other view type fails with ClassCastException.
      return new DialogMatchCardGetSuccessBinding((ConstraintLayout) rootView, btnMatch, ivBlur,
          ivReward, tv1, tvDescription, tvExpireTime, tvInfo, tvMatchCardGetCount);
    }
    // Resolves the id to a name such as "com.dallavia.onechat:id/iv_blur" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
