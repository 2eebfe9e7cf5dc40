/*
 * Binds the views of the activity_user_detail_media layout to typed, final fields so callers can
 * reach them without repeated lookups. The inflate methods turn the layout into a view tree and
 * hand its root to bind. bind finds each required child by id, in a fixed order, and calls the
 * private constructor only once all nineteen are found. If any lookup fails, it throws a
 * NullPointerException naming the first missing id, so an instance never holds a null field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.dallavia.onechat.R;

public final class ActivityUserDetailMediaBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its ConstraintLayout type matches the cast bind
   * applies to the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSayHi;

  @NonNull
  public final ConstraintLayout clCallMe;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGuan;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final ConstraintLayout llAction;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llVipCallprice;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCallMe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipCallPrice;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references, so callers can show or hide that set with one call.
   */
  @NonNull
  public final Group vPrice;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each final field is
   * assigned once and never changes afterward.
   */
  private ActivityUserDetailMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSayHi, @NonNull ConstraintLayout clCallMe,
      @NonNull ImageView ivClose, @NonNull ImageView ivGuan, @NonNull ShapeableImageView ivHead,
      @NonNull ImageView ivIcon, @NonNull ImageView ivVideo, @NonNull ImageView ivWarning,
      @NonNull ConstraintLayout llAction, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llVipCallprice, @NonNull TextView tv,
      @NonNull TextView tvCallMe, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvVipCallPrice, @NonNull Group vPrice, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnSayHi = btnSayHi;
    this.clCallMe = clCallMe;
    this.ivClose = ivClose;
    this.ivGuan = ivGuan;
    this.ivHead = ivHead;
    this.ivIcon = ivIcon;
    this.ivVideo = ivVideo;
    this.ivWarning = ivWarning;
    this.llAction = llAction;
    this.llPrice = llPrice;
    this.llProgress = llProgress;
    this.llVipCallprice = llVipCallprice;
    this.tv = tv;
    this.tvCallMe = tvCallMe;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvVipCallPrice = tvVipCallPrice;
    this.vPrice = vPrice;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a parent and the
    // caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and the
    // call returns the layout's own root; with true it would return parent instead.
    View root = inflater.inflate(R.layout.activity_user_detail_media, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is written before each search, so after a break it holds the view that was not found. The
    // check order decides which id is reported: if both iv_close and tv_name are absent, iv_close
    // is named because it is checked first.
    missingId: {
      id = R.id.btn_say_hi;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // Its generic result is cast to the variable's type, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      MaterialButton btnSayHi = ViewBindings.findChildViewById(rootView, id);
      if (btnSayHi == null) {
        break missingId;
      }

      id = R.id.cl_call_me;
      ConstraintLayout clCallMe = ViewBindings.findChildViewById(rootView, id);
      if (clCallMe == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_guan;
      ImageView ivGuan = ViewBindings.findChildViewById(rootView, id);
      if (ivGuan == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_action;
      ConstraintLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_vip_callprice;
      LinearLayout llVipCallprice = ViewBindings.findChildViewById(rootView, id);
      if (llVipCallprice == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_call_me;
      TextView tvCallMe = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_call_price;
      TextView tvVipCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCallPrice == null) {
        break missingId;
      }

      id = R.id.v_price;
      Group vPrice = ViewBindings.findChildViewById(rootView, id);
      if (vPrice == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only when all nineteen lookups succeeded. The cast throws
      // ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ActivityUserDetailMediaBinding((ConstraintLayout) rootView, btnSayHi, clCallMe,
          ivClose, ivGuan, ivHead, ivIcon, ivVideo, ivWarning, llAction, llPrice, llProgress,
          llVipCallprice, tv, tvCallMe, tvName, tvPrice, tvVipCallPrice, vPrice, viewPager);
    }
    // getResourceName turns the integer into the form package:id/entry, so a missing close icon
    // gives a message ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
