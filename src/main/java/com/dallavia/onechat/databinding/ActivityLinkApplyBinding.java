/*
 * Binds the activity_link_apply layout: a ConstraintLayout root with an inner ConstraintLayout,
 * two FrameLayouts, two ImageViews, a ShapeableImageView, a LinearLayout, three TextViews and one
 * included sub-layout. inflate builds the tree and calls bind. bind resolves the direct views by
 * ID. For view_connecting_camera it finds the included root and wraps it in a
 * ViewConnectingCameraBinding, so that part of the screen is reached through a nested binding.
 * Construction happens only after every lookup succeeds.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.dallavia.onechat.R;

/**
 * Holds one nested binding next to plain view references. Code that changes the included layout
 * must keep ViewConnectingCameraBinding in step.
 */
public final class ActivityLinkApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRequestLink;

  @NonNull
  public final FrameLayout flLocal;

  @NonNull
  public final FrameLayout flRemote;

  @NonNull
  public final ImageView ivCancelCall;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPrice;

  /**
   * A binding object rather than a View, giving typed access to the included layout's children.
   * Its root view is reached through that binding's getRoot.
   */
  @NonNull
  public final ViewConnectingCameraBinding viewConnectingCamera;

  /**
   * The last parameter takes the nested binding already built in bind, not the raw view found by
   * ID.
   */
  private ActivityLinkApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRequestLink, @NonNull FrameLayout flLocal,
      @NonNull FrameLayout flRemote, @NonNull ImageView ivCancelCall, @NonNull ImageView ivCoin,
      @NonNull ShapeableImageView ivHead, @NonNull LinearLayout llPrice,
      @NonNull TextView tvCountry, @NonNull TextView tvNickName, @NonNull TextView tvPrice,
      @NonNull ViewConnectingCameraBinding viewConnectingCamera) {
    this.rootView = rootView;
    this.clRequestLink = clRequestLink;
    this.flLocal = flLocal;
    this.flRemote = flRemote;
    this.ivCancelCall = ivCancelCall;
    this.ivCoin = ivCoin;
    this.ivHead = ivHead;
    this.llPrice = llPrice;
    this.tvCountry = tvCountry;
    this.tvNickName = tvNickName;
    this.tvPrice = tvPrice;
    this.viewConnectingCamera = viewConnectingCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The caller must attach the returned root, and no container is available
    // to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled separately below. The parent is passed only so the root's layout
    // attributes are applied against it.
    View root = inflater.inflate(R.layout.activity_link_apply, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkApplyBinding bind(@NonNull View rootView) {
    // Each lookup below first stores its ID here, so when a view is missing the error path names
    // the exact resource.
    int id;
    // The first null result breaks to the error path. Later views are not searched, so only one
    // missing ID is reported per call.
    missingId: {
      id = R.id.cl_request_link;
      ConstraintLayout clRequestLink = ViewBindings.findChildViewById(rootView, id);
      if (clRequestLink == null) {
        break missingId;
      }

      id = R.id.fl_local;
      FrameLayout flLocal = ViewBindings.findChildViewById(rootView, id);
      if (flLocal == null) {
        break missingId;
      }

      id = R.id.fl_remote;
      FrameLayout flRemote = ViewBindings.findChildViewById(rootView, id);
      if (flRemote == null) {
        break missingId;
      }

      id = R.id.iv_cancel_call;
      ImageView ivCancelCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelCall == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_connecting_camera;
      // Looked up as a plain View because this ID marks the root of an included layout. Its
      // children are resolved by the nested binding on the next statement.
      View viewConnectingCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectingCamera == null) {
        break missingId;
      }
      // Delegates binding of the included subtree to ViewConnectingCameraBinding.bind, which
      // receives that subtree's root rather than this layout's root.
      ViewConnectingCameraBinding binding_viewConnectingCamera = ViewConnectingCameraBinding.bind(viewConnectingCamera);

      // The cast requires the layout's root element to be a ConstraintLayout. The nested binding
      // is stored in place of the raw included view.
      return new ActivityLinkApplyBinding((ConstraintLayout) rootView, clRequestLink, flLocal,
          flRemote, ivCancelCall, ivCoin, ivHead, llPrice, tvCountry, tvNickName, tvPrice,
          binding_viewConnectingCamera);
    }
    // Reached only through a break. It turns the failing ID, for example R.id.fl_remote, into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout and this binding disagree, so bind throws instead of returning an object with an
    // unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
