/*
 * Binds the twelve required views of the activity_vip_special layout to final fields. inflate
 * creates the layout and passes its root to bind. bind looks up each id in a fixed order and
 * builds the instance only when none is missing; otherwise it throws a NullPointerException
 * carrying the name of the first id not found.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;

public final class ActivityVipSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  /**
   * Typed LinearLayout. bind casts the view with id iv_privilege to this class, so a view of
   * another type there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivPrivilege;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final RecyclerView rvVips;

  @NonNull
  public final TextView tvCopyContent;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgree;

  /**
   * Reached only from bind once all twelve lookups succeed, so every field is non-null and stays
   * fixed for the life of the instance.
   */
  private ActivityVipSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conTop, @NonNull ImageView iv, @NonNull ImageView ivBack,
      @NonNull ImageView ivBottom, @NonNull LinearLayout ivPrivilege,
      @NonNull LinearLayout llAgreement, @NonNull RecyclerView rvVips,
      @NonNull TextView tvCopyContent, @NonNull TextView tvPrivacy, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUserAgree) {
    this.rootView = rootView;
    this.conTop = conTop;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivPrivilege = ivPrivilege;
    this.llAgreement = llAgreement;
    this.rvVips = rvVips;
    this.tvCopyContent = tvCopyContent;
    this.tvPrivacy = tvPrivacy;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserAgree = tvUserAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even when a parent is given;
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_vip_special, parent, false);
    // This branch needs a non-null parent; a null one throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipSpecialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every search so that, after a break, the code below reports the
    // exact view that was absent; con_top is checked first and tv_user_agree last.
    missingId: {
      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_privilege;
      LinearLayout ivPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilege == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.rv_vips;
      RecyclerView rvVips = ViewBindings.findChildViewById(rootView, id);
      if (rvVips == null) {
        break missingId;
      }

      id = R.id.tv_copy_content;
      TextView tvCopyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyContent == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_agree;
      TextView tvUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgree == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityVipSpecialBinding((ConstraintLayout) rootView, conTop, iv, ivBack,
          ivBottom, ivPrivilege, llAgreement, rvVips, tvCopyContent, tvPrivacy, tvTime, tvTitle,
          tvUserAgree);
    }
    // Produces a name ending in, for example, id/tv_title, so the message names the layout id
    // rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
