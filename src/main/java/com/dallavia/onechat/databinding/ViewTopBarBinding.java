/*
 * Inflates R.layout.view_top_bar into a caller's container and exposes a MaterialButton, two image
 * views and two text views from it as final fields. inflate attaches the layout's children to
 * parent and binds against parent, so getRoot returns the container. bind may also be used on a
 * container that already holds the views. It needs all five ids present and otherwise throws
 * naming the first one missing.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dallavia.onechat.R;

/**
 * A view binding whose layout is inflated directly into a parent view.
 * <p>
 * The contents are added to the provided parent view, which must be a
 * {@link android.view.ViewGroup} instance and becomes the root of the binding.
 */
public final class ViewTopBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeft;

  private ViewTopBarBinding(@NonNull View rootView, @NonNull MaterialButton btnAction,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull TextView tvCenter,
      @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null argument at runtime, so a null parent is
    // reported here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the content, leaving nothing for
    // the caller to add.
    inflater.inflate(R.layout.view_top_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTopBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order btn_action, iv_back, iv_more, tv_center, tv_left. Any null breaks
    // out with id set to that entry.
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // No cast is made, so any View with these descendants is accepted as the root.
      return new ViewTopBarBinding(rootView, btnAction, ivBack, ivMore, tvCenter, tvLeft);
    }
    // getResourceName turns the stored id into a readable name, in the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
