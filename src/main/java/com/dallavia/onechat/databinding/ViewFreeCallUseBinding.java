/*
 * Wraps R.layout.view_free_call_use, a ConstraintLayout root with a text view and an image view,
 * as final fields. inflate creates the tree and passes it to bind. bind requires both call and
 * iv_logo to be found before constructing the binding, and otherwise throws naming the missing
 * one.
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

public final class ViewFreeCallUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView call;

  @NonNull
  public final ImageView ivLogo;

  private ViewFreeCallUseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView call,
      @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.call = call;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreeCallUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFreeCallUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards ends in the same tree as attaching
    // in one call. When attachToParent is true, addView on a null parent throws.
    View root = inflater.inflate(R.layout.view_free_call_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFreeCallUseBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, a missing call stops at the first check, and iv_logo is never searched.
    missingId: {
      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ViewFreeCallUseBinding((ConstraintLayout) rootView, call, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
