/*
 * Binds the dialog_star_comment layout: a root ConstraintLayout plus fifteen descendants. They are
 * two ConstraintLayouts, two Groups, six ImageViews and five TextViews. Both inflate overloads
 * create the view tree and pass its root to bind, and bind can also be called alone on a view
 * inflated elsewhere. bind either fills every field or throws, so holders of a binding use the
 * fields with no null checks. The instance only keeps references, and it keeps the whole view tree
 * reachable for as long as it is held.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;

public final class DialogStarCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clContainer and rbStar are typed ConstraintLayout. If the layout gives those IDs to another
   * view type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * A Group draws nothing itself; setting its visibility changes the visibility of every view it
   * references in the layout XML. groupStar and groupThx therefore switch whole sets of views at
   * once.
   */
  @NonNull
  public final Group groupStar;

  @NonNull
  public final Group groupThx;

  @NonNull
  public final ImageView ivHeart;

  /**
   * The five star views are separate fields with no array or list, so code that treats them as a
   * row must address each one by name.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final ConstraintLayout rbStar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGot;

  @NonNull
  public final TextView tvThx;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogStarCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull Group groupStar, @NonNull Group groupThx,
      @NonNull ImageView ivHeart, @NonNull ImageView ivStar1, @NonNull ImageView ivStar2,
      @NonNull ImageView ivStar3, @NonNull ImageView ivStar4, @NonNull ImageView ivStar5,
      @NonNull ConstraintLayout rbStar, @NonNull TextView tvBack, @NonNull TextView tvGot,
      @NonNull TextView tvThx, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.groupStar = groupStar;
    this.groupThx = groupThx;
    this.ivHeart = ivHeart;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.rbStar = rbStar;
    this.tvBack = tvBack;
    this.tvGot = tvGot;
    this.tvThx = tvThx;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStarCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout parameters for the root from its XML
    // attributes; whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStarCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent provide layout parameters only. addView below does
    // the attaching, so attachToParent true with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_star_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStarCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each assigns id before searching, so a break leaves id at
    // the first view not found. If tv_got and tv_title are both missing, only tv_got is reported
    // and the later lookups never run.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.group_star;
      Group groupStar = ViewBindings.findChildViewById(rootView, id);
      if (groupStar == null) {
        break missingId;
      }

      id = R.id.group_thx;
      Group groupThx = ViewBindings.findChildViewById(rootView, id);
      if (groupThx == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_star1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.rb_star;
      ConstraintLayout rbStar = ViewBindings.findChildViewById(rootView, id);
      if (rbStar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_got;
      TextView tvGot = ViewBindings.findChildViewById(rootView, id);
      if (tvGot == null) {
        break missingId;
      }

      id = R.id.tv_thx;
      TextView tvThx = ViewBindings.findChildViewById(rootView, id);
      if (tvThx == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogStarCommentBinding((ConstraintLayout) rootView, clContainer, groupStar,
          groupThx, ivHeart, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, rbStar, tvBack, tvGot,
          tvThx, tvTip, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: com.dallavia.onechat:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
