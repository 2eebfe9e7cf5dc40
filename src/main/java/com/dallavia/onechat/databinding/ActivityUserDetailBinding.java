/*
 * Holds typed references to the 27 child views of the activity_user_detail layout, whose root is a
 * RelativeLayout: an app bar, buttons, image views, two RecyclerViews, text views, several
 * containers and a ConstraintLayout Group. inflate builds the tree and delegates to bind, which
 * looks up every child in a fixed order and constructs the binding only after all lookups succeed.
 * The first missing id stops the search and is reported by name, so a binding never exists with a
 * null field. Fields are final, so each keeps the same view object for the binding's whole life.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.dallavia.onechat.R;

public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the layout's root element must be a
   * RelativeLayout because bind casts to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnAge;

  @NonNull
  public final MaterialButton btnId;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSayHi;

  @NonNull
  public final ConstraintLayout clCallMe;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGuan;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivWarning;

  /**
   * Typed as ConstraintLayout, unlike llPrice and llVipCallprice; the layout element with id
   * ll_action must be of that type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llAction;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llVipCallprice;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCallMe;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvPhotoTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvVipCallPrice;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing its
   * visibility shows or hides several views at once.
   */
  @NonNull
  public final Group vPrice;

  /**
   * Private so that instances come only from bind, after every argument has been found; arguments
   * are stored as given, in the same order as the fields.
   */
  private ActivityUserDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnAge,
      @NonNull MaterialButton btnId, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnSayHi, @NonNull ConstraintLayout clCallMe, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivGuan, @NonNull ImageView ivIcon,
      @NonNull ImageView ivVideo, @NonNull ImageView ivWarning, @NonNull ConstraintLayout llAction,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llVipCallprice,
      @NonNull RecyclerView rvPhotos, @NonNull RecyclerView rvVideos, @NonNull TextView tv,
      @NonNull TextView tvCallMe, @NonNull TextView tvOnlineStatus, @NonNull TextView tvPhotoTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvSign, @NonNull TextView tvUserName,
      @NonNull TextView tvVideoTitle, @NonNull TextView tvVipCallPrice, @NonNull Group vPrice) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAge = btnAge;
    this.btnId = btnId;
    this.btnNext = btnNext;
    this.btnSayHi = btnSayHi;
    this.clCallMe = clCallMe;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivGuan = ivGuan;
    this.ivIcon = ivIcon;
    this.ivVideo = ivVideo;
    this.ivWarning = ivWarning;
    this.llAction = llAction;
    this.llPrice = llPrice;
    this.llVipCallprice = llVipCallprice;
    this.rvPhotos = rvPhotos;
    this.rvVideos = rvVideos;
    this.tv = tv;
    this.tvCallMe = tvCallMe;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvPrice = tvPrice;
    this.tvSign = tvSign;
    this.tvUserName = tvUserName;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVipCallPrice = tvVipCallPrice;
    this.vPrice = vPrice;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind expects. The
    // parent still supplies layout params, and the addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null. If btn_id were absent, appBarLayout
    // and btnAge would be found, id would hold R.id.btn_id, and none of the remaining 24 views
    // would be searched.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView, not rootView itself. The assignment
      // casts the result, so a view with the right id but another type throws ClassCastException
      // rather than reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_age;
      MaterialButton btnAge = ViewBindings.findChildViewById(rootView, id);
      if (btnAge == null) {
        break missingId;
      }

      id = R.id.btn_id;
      MaterialButton btnId = ViewBindings.findChildViewById(rootView, id);
      if (btnId == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_say_hi;
      MaterialButton btnSayHi = ViewBindings.findChildViewById(rootView, id);
      if (btnSayHi == null) {
        break missingId;
      }

      id = R.id.cl_call_me;
      ConstraintLayout clCallMe = ViewBindings.findChildViewById(rootView, id);
      if (clCallMe == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_guan;
      ImageView ivGuan = ViewBindings.findChildViewById(rootView, id);
      if (ivGuan == null) {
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

      id = R.id.ll_vip_callprice;
      LinearLayout llVipCallprice = ViewBindings.findChildViewById(rootView, id);
      if (llVipCallprice == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      // Both RecyclerViews are stored bare; this class sets no adapter or layout manager on them.
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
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

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_photo_title;
      TextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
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

      // Reached only when all 27 lookups returned non-null. The cast requires the layout's root to
      // be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityUserDetailBinding((RelativeLayout) rootView, appBarLayout, btnAge, btnId,
          btnNext, btnSayHi, clCallMe, ivBack, ivBg, ivGuan, ivIcon, ivVideo, ivWarning, llAction,
          llPrice, llVipCallprice, rvPhotos, rvVideos, tv, tvCallMe, tvOnlineStatus, tvPhotoTitle,
          tvPrice, tvSign, tvUserName, tvVideoTitle, tvVipCallPrice, vPrice);
    }
    // The message carries the full resource name, for example <package>:id/btn_id in the case
    // traced above, which points straight at the layout element to add or rename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
