/*
 * Holds the views of the dialog_match_card_rule layout: a button, a nested ConstraintLayout, an
 * image and two text views, under a ConstraintLayout root. bind must find all five ids beneath the
 * root before it builds an instance. The first id it cannot find stops the search and is reported
 * in a NullPointerException. inflate only inflates the layout and delegates to bind.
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

public final class DialogMatchCardRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  /**
   * A ConstraintLayout found by id beneath the root, held separately from rootView.
   */
  @NonNull
  public final ConstraintLayout conParent;

  @NonNull
  public final ImageView ivCardView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private DialogMatchCardRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGotIt, @NonNull ConstraintLayout conParent,
      @NonNull ImageView ivCardView, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.conParent = conParent;
    this.ivCardView = ivCardView;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchCardRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchCardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. attachToRoot stays false so the
    // returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_match_card_rule, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchCardRuleBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookup order sets which id an error names: with tv_info and tv_title both missing, tv_info
      // is reported.
      id = R.id.btn_got_it;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.con_parent;
      ConstraintLayout conParent = ViewBindings.findChildViewById(rootView, id);
      if (conParent == null) {
        break missingId;
      }

      id = R.id.iv_card_view;
      ImageView ivCardView = ViewBindings.findChildViewById(rootView, id);
      if (ivCardView == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast; the child lookups above do not
      // check the root's type.
      return new DialogMatchCardRuleBinding((ConstraintLayout) rootView, btnGotIt, conParent,
          ivCardView, tvInfo, tvTitle);
    }
    // Names the first absent id, for example "com.dallavia.onechat:id/tv_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
