/*
 * Binds dialog_match_success, whose ConstraintLayout root holds a ShapeableImageView, a
 * CircleProgressBar and a text view. inflate builds the view tree and passes its root to bind.
 * bind looks up the three ids in order and constructs the binding only if each is found; otherwise
 * it throws a NullPointerException naming the first id not found.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bririro.onechat.view.CircleProgressBar;
import com.dallavia.onechat.R;

/**
 * Binds dialog_match_success. progress is a CircleProgressBar from com.bririro.onechat.view, so the
 * layout must use that class at this id.
 */
public final class DialogMatchSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final TextView tvNickName;

  /**
   * Called only from bind once all three views are found, so the fields are never null.
   */
  private DialogMatchSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivHead, @NonNull CircleProgressBar progress,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.progress = progress;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root for bind;
    // the separate addView call then attaches it.
    View root = inflater.inflate(R.layout.dialog_match_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchSuccessBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic lookup result is assigned to CircleProgressBar. If the view at this id is some
      // other type, the assignment throws ClassCastException rather than breaking out to the
      // missing-view error.
      CircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new DialogMatchSuccessBinding((ConstraintLayout) rootView, ivHead, progress,
          tvNickName);
    }
    // Yields a name such as "com.dallavia.onechat:id/tv_nick_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
