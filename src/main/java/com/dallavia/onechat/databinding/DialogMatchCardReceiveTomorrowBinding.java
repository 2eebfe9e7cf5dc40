/*
 * Binds the small dialog_match_card_receive_tomorrow layout, which needs just an image and a text
 * view below a ConstraintLayout root. inflate creates the view tree and hands it to bind. bind
 * checks both ids in order and either returns a binding with both set or throws an exception
 * naming the missing one.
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

import com.dallavia.onechat.R;

public final class DialogMatchCardReceiveTomorrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvInfo;

  private DialogMatchCardReceiveTomorrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReward, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchCardReceiveTomorrowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchCardReceiveTomorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent. addView
    // below attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_match_card_receive_tomorrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchCardReceiveTomorrowBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new DialogMatchCardReceiveTomorrowBinding((ConstraintLayout) rootView, ivReward,
          tvInfo);
    }
    // Runs only after a lookup broke out. id then holds iv_reward or tv_info, whichever failed
    // first, and getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
