/*
 * Binds the views of the activity_match_result_robot layout into final fields, so callers reach
 * each child without repeated lookups. Both inflate overloads inflate the layout and hand its root
 * to bind. bind looks up every required child by id, wraps the included link layout in its own
 * binding, and passes everything to the private constructor. An instance is only built by bind, so
 * every public field is non-null once one exists. If any lookup fails, no object is returned and
 * the exception names the first id that was absent.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dallavia.onechat.R;

public final class ActivityMatchResultRobotBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private so callers reach it only through getRoot, and it is
   * typed ConstraintLayout because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgTime;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSayHi;

  @NonNull
  public final MaterialButton btnVolumeMic;

  @NonNull
  public final MaterialButton btnVolumeOff;

  @NonNull
  public final FrameLayout flLocal;

  @NonNull
  public final FrameLayout flRemote;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivMatchBg;

  /**
   * Holds a nested binding rather than a raw view. bind finds the included container by id and
   * then builds this object with LayoutMatchResultLinkBinding.bind.
   */
  @NonNull
  public final LayoutMatchResultLinkBinding layoutMatchResultLink;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llLikeHint;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View v;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null first. The constructor itself only stores the references and does no checks.
   */
  private ActivityMatchResultRobotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgTime, @NonNull MaterialButton btnNext, @NonNull MaterialButton btnSayHi,
      @NonNull MaterialButton btnVolumeMic, @NonNull MaterialButton btnVolumeOff,
      @NonNull FrameLayout flLocal, @NonNull FrameLayout flRemote, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ShapeableImageView ivHead, @NonNull ImageView ivMatchBg,
      @NonNull LayoutMatchResultLinkBinding layoutMatchResultLink, @NonNull LinearLayout llCoin,
      @NonNull LinearLayout llLikeHint, @NonNull LinearLayout llPrice,
      @NonNull RecyclerView rvMessage, @NonNull SVGAImageView svga, @NonNull TextView tvCoinCount,
      @NonNull TextView tvCountry, @NonNull TextView tvNickName, @NonNull TextView tvPrice,
      @NonNull TextView tvTime, @NonNull View v) {
    this.rootView = rootView;
    this.bgTime = bgTime;
    this.btnNext = btnNext;
    this.btnSayHi = btnSayHi;
    this.btnVolumeMic = btnVolumeMic;
    this.btnVolumeOff = btnVolumeOff;
    this.flLocal = flLocal;
    this.flRemote = flRemote;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivMatchBg = ivMatchBg;
    this.layoutMatchResultLink = layoutMatchResultLink;
    this.llCoin = llCoin;
    this.llLikeHint = llLikeHint;
    this.llPrice = llPrice;
    this.rvMessage = rvMessage;
    this.svga = svga;
    this.tvCoinCount = tvCoinCount;
    this.tvCountry = tvCountry;
    this.tvNickName = tvNickName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view on every call; every public field points to one of its
    // descendants, since bind finds them all through it.
    return rootView;
  }

  @NonNull
  public static ActivityMatchResultRobotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
    // against and the view is left unattached. The caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchResultRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params from the root's layout_
    // attributes. attachToRoot stays false so inflate returns the layout root itself rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_match_result_robot, parent, false);
    // Attaching by hand after inflation sets a precondition: when attachToParent is true, parent
    // must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only one produced by inflate. The
   * lookups below run in a fixed order and stop at the first failure.
   */
  @NonNull
  public static ActivityMatchResultRobotBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id always holds the id of the lookup in progress, so when a break leaves the block the error
    // reports exactly that view. For example, if bg_time and btn_next are found but btn_say_hi is
    // not, id is R.id.btn_say_hi at the break.
    missingId: {
      id = R.id.bg_time;
      ImageView bgTime = ViewBindings.findChildViewById(rootView, id);
      if (bgTime == null) {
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

      id = R.id.btn_volume_mic;
      MaterialButton btnVolumeMic = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeMic == null) {
        break missingId;
      }

      id = R.id.btn_volume_off;
      MaterialButton btnVolumeOff = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeOff == null) {
        break missingId;
      }

      id = R.id.fl_local;
      FrameLayout flLocal = ViewBindings.findChildViewById(rootView, id);
      if (flLocal == null) {
        break missingId;
      }

      id = R.id.fl_remote;
      FrameLayout flRemote = ViewBindings.findChildViewById(rootView, id);
      if (flRemote == null) {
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

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_match_bg;
      ImageView ivMatchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchBg == null) {
        break missingId;
      }

      id = R.id.layout_match_result_link;
      // Looked up as a plain View, and checked before binding, so a missing include is reported
      // under this id like any other child.
      View layoutMatchResultLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchResultLink == null) {
        break missingId;
      }
      // The nested binding is created only after the include itself was found, and before any
      // later id is checked. Whatever that call does on failure therefore happens ahead of the
      // remaining lookups.
      LayoutMatchResultLinkBinding binding_layoutMatchResultLink = LayoutMatchResultLinkBinding.bind(layoutMatchResultLink);

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_like_hint;
      LinearLayout llLikeHint = ViewBindings.findChildViewById(rootView, id);
      if (llLikeHint == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ActivityMatchResultRobotBinding((ConstraintLayout) rootView, bgTime, btnNext,
          btnSayHi, btnVolumeMic, btnVolumeOff, flLocal, flRemote, ivBack, ivBg, ivHead, ivMatchBg,
          binding_layoutMatchResultLink, llCoin, llLikeHint, llPrice, rvMessage, svga, tvCoinCount,
          tvCountry, tvNickName, tvPrice, tvTime, v);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, ending for example in :id/tv_time, so the message names the view from the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind and of both
    // inflate methods that call it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
