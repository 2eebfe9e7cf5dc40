/*
 * Binds dialog_paid_award, exposing two images and two text views beneath a ConstraintLayout root.
 * inflate inflates the layout and hands the root to bind. bind resolves iv_guan, iv_top,
 * tv_content and tv_got_it in that order and returns a binding only when all four exist. The first
 * absent id ends the search and is reported in a NullPointerException.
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

public final class DialogPaidAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuan;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGotIt;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees all four
   * arguments are non-null.
   */
  private DialogPaidAwardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuan,
      @NonNull ImageView ivTop, @NonNull TextView tvContent, @NonNull TextView tvGotIt) {
    this.rootView = rootView;
    this.ivGuan = ivGuan;
    this.ivTop = ivTop;
    this.tvContent = tvContent;
    this.tvGotIt = tvGotIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaidAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is inflated unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaidAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params. Inflating with attachToRoot true
    // would return the parent instead of the root that bind needs.
    View root = inflater.inflate(R.layout.dialog_paid_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaidAwardBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.iv_guan;
      ImageView ivGuan = ViewBindings.findChildViewById(rootView, id);
      if (ivGuan == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; otherwise bind throws
      // ClassCastException instead of returning.
      return new DialogPaidAwardBinding((ConstraintLayout) rootView, ivGuan, ivTop, tvContent,
          tvGotIt);
    }
    // Names the absent id, for example "com.dallavia.onechat:id/tv_got_it".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
