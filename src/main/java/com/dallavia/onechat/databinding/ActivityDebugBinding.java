/*
 * Gives typed access to the views of the activity_debug layout: a LinearLayout root holding one
 * MaterialButton, a TopBar and nine TextViews. The inflate methods build the layout from
 * R.layout.activity_debug and pass the root to bind. bind can also be called directly on a tree
 * that is already inflated. bind looks up each required child by ID and hands them to the private
 * constructor, so any instance that exists has every public field set to a view that was found.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bririro.onechat.view.TopBar;
import com.dallavia.onechat.R;

/**
 * Instances can only come from bind, because the constructor is private and both inflate overloads
 * end in bind.
 */
public final class ActivityDebugBinding implements ViewBinding {
  /**
   * Kept private so the layout's top view is reached through getRoot, which is what the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnResetDiscountVipUse;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAppId;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDiscountUse;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInstallTime;

  @NonNull
  public final TextView tvOutRole;

  @NonNull
  public final TextView tvUserId;

  /**
   * Called only from bind, after every lookup has returned a view, so no argument can be null at
   * this point.
   */
  private ActivityDebugBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnResetDiscountVipUse, @NonNull TopBar topBar,
      @NonNull TextView tvAppId, @NonNull TextView tvBlack, @NonNull TextView tvCheck,
      @NonNull TextView tvDevice, @NonNull TextView tvDiscountUse, @NonNull TextView tvId,
      @NonNull TextView tvInstallTime, @NonNull TextView tvOutRole, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.btnResetDiscountVipUse = btnResetDiscountVipUse;
    this.topBar = topBar;
    this.tvAppId = tvAppId;
    this.tvBlack = tvBlack;
    this.tvCheck = tvCheck;
    this.tvDevice = tvDevice;
    this.tvDiscountUse = tvDiscountUse;
    this.tvId = tvId;
    this.tvInstallTime = tvInstallTime;
    this.tvOutRole = tvOutRole;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from its
    // XML attributes, so use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed whatever attachToParent says, and the attach is done below. The parent is
    // still given so the root gets layout params that match that container.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    // Each break skips the return and lands on the error path. Lookups run in field order, so only
    // the first missing view is reported: if tv_check and tv_device are both absent, the message
    // names tv_check.
    missingId: {
      id = R.id.btn_reset_discount_vip_use;
      MaterialButton btnResetDiscountVipUse = ViewBindings.findChildViewById(rootView, id);
      if (btnResetDiscountVipUse == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_app_id;
      TextView tvAppId = ViewBindings.findChildViewById(rootView, id);
      if (tvAppId == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_discount_use;
      TextView tvDiscountUse = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountUse == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_install_time;
      TextView tvInstallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallTime == null) {
        break missingId;
      }

      id = R.id.tv_out_role;
      TextView tvOutRole = ViewBindings.findChildViewById(rootView, id);
      if (tvOutRole == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException here.
      return new ActivityDebugBinding((LinearLayout) rootView, btnResetDiscountVipUse, topBar,
          tvAppId, tvBlack, tvCheck, tvDevice, tvDiscountUse, tvId, tvInstallTime, tvOutRole,
          tvUserId);
    }
    // Converts the numeric ID back to its full package:type/entry resource name, so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding fails here at once. The caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
