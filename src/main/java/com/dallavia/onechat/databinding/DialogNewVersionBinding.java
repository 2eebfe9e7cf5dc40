/*
 * Gives typed access to the dialog_new_version layout: four text views, two images and a
 * ConstraintLayout root. inflate inflates the layout and calls bind. bind looks up the six child
 * ids one after another and builds the binding only once all are present; otherwise it throws a
 * NullPointerException with the resource name of the first missing id. Fields are public and
 * final, set once in the private constructor.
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

public final class DialogNewVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView rather than a button class, so any TextView subclass placed at btn_updated
   * satisfies the lookup.
   */
  @NonNull
  public final TextView btnUpdated;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNewVersion;

  private DialogNewVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUpdated, @NonNull ImageView iv, @NonNull ImageView ivClose,
      @NonNull TextView tv, @NonNull TextView tvContent, @NonNull TextView tvNewVersion) {
    this.rootView = rootView;
    this.btnUpdated = btnUpdated;
    this.iv = iv;
    this.ivClose = ivClose;
    this.tv = tv;
    this.tvContent = tvContent;
    this.tvNewVersion = tvNewVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind casts to
    // ConstraintLayout; attaching is left to addView.
    View root = inflater.inflate(R.layout.dialog_new_version, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, because parent is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewVersionBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // With btn_updated present but iv and tv_content missing, the error names iv, because it is
      // looked up first.
      id = R.id.btn_updated;
      TextView btnUpdated = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdated == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      return new DialogNewVersionBinding((ConstraintLayout) rootView, btnUpdated, iv, ivClose, tv,
          tvContent, tvNewVersion);
    }
    // Resolves to a name such as "com.dallavia.onechat:id/iv_close" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
