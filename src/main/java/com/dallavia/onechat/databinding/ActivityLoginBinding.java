/*
 * Gives typed access to the 12 required child views of the activity_login layout, among them two
 * MaterialButton instances and a view of type EmptyControlVideo. Either inflate method inflates
 * the layout and passes its root to bind. bind checks each child in declaration order and either
 * returns a binding with every field non-null or throws a NullPointerException naming the first
 * missing id.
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

import com.google.android.material.button.MaterialButton;
import com.bririro.onechat.view.video.EmptyControlVideo;
import com.dallavia.onechat.R;

/**
 * Built only by bind through the private constructor. Its final fields stay bound to the one tree
 * that bind checked.
 */
public final class ActivityLoginBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton btnQuickStart;

  @NonNull public final MaterialButton btnToLogin;

  @NonNull public final ImageView ivCover;

  @NonNull public final ImageView ivLogo;

  @NonNull public final TextView tv1;

  @NonNull public final TextView tv2;

  @NonNull public final TextView tv3;

  @NonNull public final TextView tv4;

  @NonNull public final TextView tv5;

  @NonNull public final TextView tvPrivacy;

  @NonNull public final TextView tvUserAgreement;

  @NonNull public final EmptyControlVideo videoView;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnQuickStart, @NonNull MaterialButton btnToLogin,
      @NonNull ImageView ivCover, @NonNull ImageView ivLogo, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvPrivacy, @NonNull TextView tvUserAgreement,
      @NonNull EmptyControlVideo videoView) {
    this.rootView = rootView;
    this.btnQuickStart = btnQuickStart;
    this.btnToLogin = btnToLogin;
    this.ivCover = ivCover;
    this.ivLogo = ivLogo;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvPrivacy = tvPrivacy;
    this.tvUserAgreement = tvUserAgreement;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root and not parent. Attaching,
    // when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id under test. It is still set when a break leaves the labeled block, so the error
    // code below names the view that failed.
    int id;
    missingId: {
      id = R.id.btn_quick_start;
      MaterialButton btnQuickStart = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickStart == null) {
        break missingId;
      }

      id = R.id.btn_to_login;
      MaterialButton btnToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnToLogin == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The generic result is assigned to EmptyControlVideo, so the view with id video_view must
      // be of that class or a subclass, or this line throws ClassCastException.
      EmptyControlVideo videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Only reached after all 12 checks passed. The cast of rootView requires the layout root to
      // be a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnQuickStart, btnToLogin,
          ivCover, ivLogo, tv1, tv2, tv3, tv4, tv5, tvPrivacy, tvUserAgreement, videoView);
    }
    // For example, a missing tv_privacy leaves id at R.id.tv_privacy after the break, and the
    // exception message ends with its resource name, in the form package:id/tv_privacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
