/*
 * Binds dialog_vip_special: a root ConstraintLayout plus twelve descendants. They are one
 * ConstraintLayout, three ImageViews, two LinearLayouts, one RecyclerView and five TextViews. The
 * inflate overloads build the tree and pass its root to bind, and bind looks up each child in
 * field order. bind throws on the first absent ID, or else constructs the instance, so a returned
 * binding never has a null field. Filling the list, text and click handling is left to the code
 * holding the binding.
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

public final class DialogVipSpecialBinding implements ViewBinding {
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
   * Despite its prefix, ivPrivilege is a LinearLayout. ImageView calls on it do not compile, and a
   * view with ID iv_privilege of another type makes bind throw ClassCastException.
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

  private DialogVipSpecialBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the view given to bind; every public field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters because attach is false. attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_vip_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipSpecialBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id at the first absent view. If
    // con_top is missing, the remaining eleven lookups are skipped.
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

      // Reached only when all twelve lookups returned non-null. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new DialogVipSpecialBinding((ConstraintLayout) rootView, conTop, iv, ivBack, ivBottom,
          ivPrivilege, llAgreement, rvVips, tvCopyContent, tvPrivacy, tvTime, tvTitle, tvUserAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as "com.dallavia.onechat:id/tv_time".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
