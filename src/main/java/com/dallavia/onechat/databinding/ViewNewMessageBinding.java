/*
 * Wraps R.layout.view_new_message, whose root is a ShadowLayout, and exposes a MaterialButton, a
 * ShapeableImageView and two text views as final fields. inflate builds the tree and forwards it
 * to bind. bind looks up btn_view, iv_head, tv_desc and tv_nick_name in that order and constructs
 * the binding only after all four are found.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralix.base.view.ShadowLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.dallavia.onechat.R;

public final class ViewNewMessageBinding implements ViewBinding {
  /**
   * Held as ShadowLayout so that getRoot returns that type without a cast at call sites.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final MaterialButton btnView;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickName;

  private ViewNewMessageBinding(@NonNull ShadowLayout rootView, @NonNull MaterialButton btnView,
      @NonNull ShapeableImageView ivHead, @NonNull TextView tvDesc, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.ivHead = ivHead;
    this.tvDesc = tvDesc;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The addView below does that only when asked, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_new_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewMessageBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets each failed check leave through one shared error path, with id holding
    // the id that was not found.
    missingId: {
      id = R.id.btn_view;
      MaterialButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The generic lookup returns the type the assignment expects, so a view of another class
      // under iv_head throws ClassCastException here.
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root view must be a ShadowLayout, or this cast throws.
      return new ViewNewMessageBinding((ShadowLayout) rootView, btnView, ivHead, tvDesc,
          tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
