/*
 * Binds the activity_message layout, holding its six required children, including a top bar and a
 * warning row with a close image, in final fields. inflate builds the tree, and bind resolves each
 * child by id. bind returns a binding only when no child is missing; otherwise it throws with the
 * missing id's resource name.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririro.onechat.view.TopBar;
import com.dallavia.onechat.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivCloseWarning;

  @NonNull
  public final ImageView ivMoreBlock;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvOnlineStatus;

  /**
   * Private and reachable only through bind, which has already checked each argument for null.
   */
  private ActivityMessageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView ivCloseWarning, @NonNull ImageView ivMoreBlock,
      @NonNull LinearLayout llWarning, @NonNull TopBar topBar, @NonNull TextView tvOnlineStatus) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivCloseWarning = ivCloseWarning;
    this.ivMoreBlock = ivMoreBlock;
    this.llWarning = llWarning;
    this.topBar = topBar;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root, the view bind expects, and
    // attachment is done by hand below only when requested.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each lookup sets id first, so on a miss the break carries that id to the error below. For
    // example, a layout lacking ll_warning fails only after fl, iv_close_warning and iv_more_block
    // were found.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_close_warning;
      ImageView ivCloseWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWarning == null) {
        break missingId;
      }

      id = R.id.iv_more_block;
      ImageView ivMoreBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreBlock == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.topBar;
      // The type comes from the app's own TopBar class, so a different view class under this id
      // fails with ClassCastException at this assignment.
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityMessageBinding((ConstraintLayout) rootView, fl, ivCloseWarning,
          ivMoreBlock, llWarning, topBar, tvOnlineStatus);
    }
    // getResourceName gives the package:id/entry form, so the message names the layout id rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
