/*
 * Binds dialog_vip_match_fail, whose root ConstraintLayout holds two ImageViews fetched by ID into
 * iv and ivGoToChat. The inflate overloads create the view and pass it to bind. bind throws a
 * NullPointerException naming the first missing ID, so a returned binding always has both fields
 * set.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;

public final class DialogVipMatchFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivGoToChat;

  private DialogVipMatchFailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivGoToChat) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivGoToChat = ivGoToChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipMatchFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipMatchFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.dialog_vip_match_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipMatchFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup for iv comes before the one for iv_go_to_chat, so when both are absent the
      // message names iv.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_go_to_chat;
      ImageView ivGoToChat = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToChat == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown.
      return new DialogVipMatchFailBinding((ConstraintLayout) rootView, iv, ivGoToChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
