/*
 * Binds dialog_vip: a root ConstraintLayout plus thirteen descendants that mix platform widgets,
 * AndroidX views and views from the Banner and SVGA player libraries. The inflate overloads build
 * the tree and hand the root to bind, which looks up each child by ID. bind stops at the first
 * missing one with a NullPointerException, or else passes all of them to the private constructor.
 * The binding only exposes views; the content, adapters and animation are configured by the code
 * that holds it.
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

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing in this class links indicator to banner or gives rvVips an adapter. Those connections
   * are left to whoever holds the binding.
   */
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

  /**
   * svga is typed SVGAImageView, so a view with ID svga of any other type makes its assignment in
   * bind throw ClassCastException.
   */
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
  public final TextView tvUserAgree;

  private DialogVipBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull CardView cardView, @NonNull RectangleIndicator indicator, @NonNull ImageView ivBack,
      @NonNull ImageView ivBottom, @NonNull LinearLayout llAgreement,
      @NonNull RecyclerView rvVips, @NonNull SVGAImageView svga,
      @NonNull TextView tvBannerDetail, @NonNull TextView tvBannerTitle,
      @NonNull TextView tvCopyContent, @NonNull TextView tvPrivacy, @NonNull TextView tvUserAgree) {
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
    this.tvUserAgree = tvUserAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout parameters from its XML
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so parent only supplies layout parameters. attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    int id;
    // banner is looked up first; if it is missing, id still holds R.id.banner and none of the
    // other twelve lookups run. Generally, the reported ID is the first absent one in this order.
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

      id = R.id.tv_user_agree;
      TextView tvUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgree == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeeded. The cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogVipBinding((ConstraintLayout) rootView, banner, cardView, indicator, ivBack,
          ivBottom, llAgreement, rvVips, svga, tvBannerDetail, tvBannerTitle, tvCopyContent,
          tvPrivacy, tvUserAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
