/*
 * Gives typed, final references to the required child views of the activity_match layout, so
 * callers can use them without looking views up by id. Both inflate overloads inflate that layout
 * and pass its root to bind. bind finds each required child under that root and builds the
 * instance, or throws if a child is absent. bind can also be called directly on a root view that
 * is already inflated.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.dallavia.onechat.R;

public final class ActivityMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSpeedUp;

  @NonNull
  public final ImageView left;

  @NonNull
  public final SVGAImageView svg;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNumbers;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which passes every view in only after checking that
   * it is non-null.
   */
  private ActivityMatchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSpeedUp,
      @NonNull ImageView left, @NonNull SVGAImageView svg, @NonNull TextView tvInfo,
      @NonNull TextView tvNumbers, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnSpeedUp = btnSpeedUp;
    this.left = left;
    this.svg = svg;
    this.tvInfo = tvInfo;
    this.tvNumbers = tvNumbers;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root carries no layout params from a container; the caller must
    // place it itself, for example as the activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflater returns this layout's own root and not the parent.
    // That root is what bind and getRoot need. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step assigns id before its lookup, so a break leaves id pointing at the failed view.
    // Lookups run in field order, and only the first absent view is reported.
    missingId: {
      id = R.id.btn_speed_up;
      TextView btnSpeedUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedUp == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.svg;
      SVGAImageView svg = ViewBindings.findChildViewById(rootView, id);
      if (svg == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_numbers;
      TextView tvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbers == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root view passed
      // to bind throws ClassCastException here.
      return new ActivityMatchBinding((ConstraintLayout) rootView, btnSpeedUp, left, svg, tvInfo,
          tvNumbers, tvStatus);
    }
    // getResourceName yields the qualified form package:id/entry, such as a name ending in
    // id/tv_status when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
