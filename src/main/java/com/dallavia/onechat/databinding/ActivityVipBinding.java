/*
 * Binds the fourteen required views of the activity_vip layout to final fields, including a Banner
 * with its RectangleIndicator, a RecyclerView, an SVGAImageView and several text views. Callers
 * either inflate the layout, which ends in bind, or call bind on a root that is already inflated.
 * bind looks up each id in a fixed order and builds the instance only when all are present.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.dallavia.onechat.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; its type matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final RecyclerView rvVips;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextView tvBannerDetail;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvCopyContent;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserAgree;

  /**
   * Called only from bind, with every view already checked for null. Because the public fields are
   * final, replacing a view means calling bind again.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull CardView cardView, @NonNull RectangleIndicator indicator, @NonNull ImageView ivBack,
      @NonNull ImageView ivBottom, @NonNull LinearLayout llAgreement,
      @NonNull RecyclerView rvVips, @NonNull SVGAImageView svga, @NonNull TextView tvBannerDetail,
      @NonNull TextView tvBannerTitle, @NonNull TextView tvCopyContent,
      @NonNull TextView tvPrivacy, @NonNull TextView tvTime, @NonNull TextView tvUserAgree) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardView = cardView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.llAgreement = llAgreement;
    this.rvVips = rvVips;
    this.svga = svga;
    this.tvBannerDetail = tvBannerDetail;
    this.tvBannerTitle = tvBannerTitle;
    this.tvCopyContent = tvCopyContent;
    this.tvPrivacy = tvPrivacy;
    this.tvTime = tvTime;
    this.tvUserAgree = tvUserAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent for layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout root rather than parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first sets id, so a break leaves id pointing at the absent view. banner is
    // checked first and tv_user_agree last, and that order decides which id is named when several
    // are missing.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      id = R.id.svga;
      // Besides the null check, assignment casts the found view to SVGAImageView, so a view with
      // this id but of another class throws ClassCastException.
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tv_banner_detail;
      TextView tvBannerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerDetail == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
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

      id = R.id.tv_user_agree;
      TextView tvUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgree == null) {
        break missingId;
      }

      // All fourteen views were found; the cast requires the root passed to bind to be a
      // ConstraintLayout.
      return new ActivityVipBinding((ConstraintLayout) rootView, banner, cardView, indicator, ivBack,
          ivBottom, llAgreement, rvVips, svga, tvBannerDetail, tvBannerTitle, tvCopyContent,
          tvPrivacy, tvTime, tvUserAgree);
    }
    // Converts the integer to a name such as one ending in id/rv_vips, so the exception shows the
    // id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
