/*
 * Holds direct references to the three named views of layout_no_data under a ConstraintLayout
 * root, without data binding. The views are a MaterialButton, an image and a hint text. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up each child by id in
 * turn and throws, naming the first missing id, if any lookup fails.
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

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnToMatch;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView tvHint;

  private LayoutNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnToMatch, @NonNull ImageView ivNoData, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnToMatch = btnToMatch;
    this.ivNoData = ivNoData;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout parameters while deferring the add. parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the id that was searched.
    missingId: {
      id = R.id.btn_to_match;
      MaterialButton btnToMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnToMatch == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new LayoutNoDataBinding((ConstraintLayout) rootView, btnToMatch, ivNoData, tvHint);
    }
    // For example, if only tv_hint is missing, id equals R.id.tv_hint, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
