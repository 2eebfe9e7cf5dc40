/*
 * Binds the dialog_link_card_get_success layout: a ConstraintLayout root with a MaterialButton, an
 * ImageView and a TextView, each exposed as a public final field. Both inflate overloads inflate
 * the layout and end in bind. bind looks up the three children in field order. It returns a
 * binding holding all of them or throws a NullPointerException naming the first missing id, so no
 * field is ever null.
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
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the dialog_link_card_get_success layout.
 */
public final class DialogLinkCardGetSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final TextView tvLinkCardGetCount;

  private DialogLinkCardGetSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGotIt,
      @NonNull ImageView ivBlur,
      @NonNull TextView tvLinkCardGetCount) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.ivBlur = ivBlur;
    this.tvLinkCardGetCount = tvLinkCardGetCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkCardGetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach. The root's layout_ attributes are not applied until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkCardGetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout params, while the explicit addView controls
    // attachment. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_link_card_get_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkCardGetSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A miss jumps straight to the throw. For example, if iv_blur is absent, btnGotIt is found, id
    // stays R.id.iv_blur, and tv_link_card_get_count is never searched.
    missingId: {
      id = R.id.btn_got_it;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.tv_link_card_get_count;
      TextView tvLinkCardGetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkCardGetCount == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast expects the layout root to be a
      // ConstraintLayout.
      return new DialogLinkCardGetSuccessBinding((ConstraintLayout) rootView, btnGotIt, ivBlur, tvLinkCardGetCount);
    }
    // getResourceName turns the failing int id into a full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
