/*
 * Binds the activity_receive_robot_link layout's eight required views, including an
 * EmptyControlVideo and an SVGAImageView, to public final fields. The inflate overloads create the
 * layout and forward its root to bind, which may also be called on its own. bind checks each id in
 * turn, and builds the binding only when all are found and the root is a ConstraintLayout. On a
 * missing view, it throws an exception that names that view's id.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.bririro.onechat.view.video.EmptyControlVideo;
import com.dallavia.onechat.R;

public final class ActivityReceiveRobotLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLocal;

  @NonNull
  public final ImageView imageRemote;

  @NonNull
  public final ImageView ivCancelCall;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final SVGAImageView vAnswerCall;

  @NonNull
  public final EmptyControlVideo videoRemote;

  /**
   * Only bind calls this, and only with views it has confirmed non-null. Thus each public field is
   * usable without a null check.
   */
  private ActivityReceiveRobotLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLocal, @NonNull ImageView imageRemote,
      @NonNull ImageView ivCancelCall, @NonNull ShapeableImageView ivHead,
      @NonNull TextView tvCountry, @NonNull TextView tvNickName,
      @NonNull SVGAImageView vAnswerCall, @NonNull EmptyControlVideo videoRemote) {
    this.rootView = rootView;
    this.flLocal = flLocal;
    this.imageRemote = imageRemote;
    this.ivCancelCall = ivCancelCall;
    this.ivHead = ivHead;
    this.tvCountry = tvCountry;
    this.tvNickName = tvNickName;
    this.vAnswerCall = vAnswerCall;
    this.videoRemote = videoRemote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveRobotLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The returned root has no layout params from a
    // container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveRobotLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards keeps root pointing at the layout's own
    // root, which bind needs. The parent argument still shapes the root's layout params.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_receive_robot_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveRobotLinkBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fl_local;
      FrameLayout flLocal = ViewBindings.findChildViewById(rootView, id);
      if (flLocal == null) {
        break missingId;
      }

      id = R.id.image_remote;
      ImageView imageRemote = ViewBindings.findChildViewById(rootView, id);
      if (imageRemote == null) {
        break missingId;
      }

      id = R.id.iv_cancel_call;
      ImageView ivCancelCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelCall == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      id = R.id.v_answer_call;
      SVGAImageView vAnswerCall = ViewBindings.findChildViewById(rootView, id);
      if (vAnswerCall == null) {
        break missingId;
      }

      id = R.id.video_remote;
      // The search covers views below rootView. A null result means the id is absent, and a view
      // of a class other than EmptyControlVideo fails with ClassCastException at this assignment.
      EmptyControlVideo videoRemote = ViewBindings.findChildViewById(rootView, id);
      if (videoRemote == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The ConstraintLayout cast fails if the
      // layout root is of another class.
      return new ActivityReceiveRobotLinkBinding((ConstraintLayout) rootView, flLocal, imageRemote,
          ivCancelCall, ivHead, tvCountry, tvNickName, vAnswerCall, videoRemote);
    }
    // id holds the first id whose lookup returned null, because the block exits at the first
    // failure. If image_remote and video_remote are both missing, only image_remote is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
