/*
 * Holds final, typed references to seventeen named children of the floating_com_screen_layout
 * layout, plus its RelativeLayout root. Both inflate overloads route through bind, which resolves
 * the children one by one in declaration order and passes them all to the private constructor.
 * That way a holder is only built once every child has been found. Callers then read the public
 * fields directly, and getRoot returns the root with its concrete type instead of plain View.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.bririro.onechat.float_screen.OvalImageView;
import com.dallavia.onechat.R;

public final class FloatingComScreenLayoutBinding implements ViewBinding {
  /**
   * Kept private so the root is reached through getRoot, which narrows the ViewBinding return type
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OvalImageView floatScreenAvatar;

  @NonNull
  public final TextView floatScreenGetName;

  @NonNull
  public final ImageView floatScreenGiftImg;

  @NonNull
  public final TextView floatScreenGiftNum;

  @NonNull
  public final ImageView floatScreenGo;

  @NonNull
  public final TextView floatScreenSendName;

  /**
   * Typed as the SVGA library's image view, so the lookup in bind assigns it without an explicit
   * cast. A view of another class under float_screen_svga would fail there with
   * ClassCastException.
   */
  @NonNull
  public final SVGAImageView floatScreenSvga;

  /**
   * The four OvalImageView fields iv0 to iv3 are filled from the IDs iv_0 to iv_3. The resource
   * names carry an underscore that the field names drop.
   */
  @NonNull
  public final OvalImageView iv0;

  @NonNull
  public final OvalImageView iv1;

  @NonNull
  public final OvalImageView iv2;

  @NonNull
  public final OvalImageView iv3;

  @NonNull
  public final TextView ivGiftNum;

  @NonNull
  public final ImageView ivGiftUrl;

  @NonNull
  public final LinearLayout llCommon;

  /**
   * Filled from R.id.ll_gift_descripition, spelled exactly as in the layout. bind refers to that
   * constant, so renaming the ID means updating the lookup as well.
   */
  @NonNull
  public final LinearLayout llGiftDescripition;

  @NonNull
  public final ConstraintLayout parentGame;

  @NonNull
  public final TextView tvBeanNum;

  private FloatingComScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull OvalImageView floatScreenAvatar, @NonNull TextView floatScreenGetName,
      @NonNull ImageView floatScreenGiftImg, @NonNull TextView floatScreenGiftNum,
      @NonNull ImageView floatScreenGo, @NonNull TextView floatScreenSendName,
      @NonNull SVGAImageView floatScreenSvga, @NonNull OvalImageView iv0,
      @NonNull OvalImageView iv1, @NonNull OvalImageView iv2, @NonNull OvalImageView iv3,
      @NonNull TextView ivGiftNum, @NonNull ImageView ivGiftUrl, @NonNull LinearLayout llCommon,
      @NonNull LinearLayout llGiftDescripition, @NonNull ConstraintLayout parentGame,
      @NonNull TextView tvBeanNum) {
    this.rootView = rootView;
    this.floatScreenAvatar = floatScreenAvatar;
    this.floatScreenGetName = floatScreenGetName;
    this.floatScreenGiftImg = floatScreenGiftImg;
    this.floatScreenGiftNum = floatScreenGiftNum;
    this.floatScreenGo = floatScreenGo;
    this.floatScreenSendName = floatScreenSendName;
    this.floatScreenSvga = floatScreenSvga;
    this.iv0 = iv0;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivGiftNum = ivGiftNum;
    this.ivGiftUrl = ivGiftUrl;
    this.llCommon = llCommon;
    this.llGiftDescripition = llGiftDescripition;
    this.parentGame = parentGame;
    this.tvBeanNum = tvBeanNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingComScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortcut passes no parent, so the root gets no layout params from one and stays detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingComScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root's layout attributes be resolved for that parent.
    // Attaching is deferred to addView below, so the returned view is always the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.floating_com_screen_layout, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true; the one-argument
      // overload avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingComScreenLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if float_screen_avatar and float_screen_get_name are found but
    // float_screen_gift_img is not, the block exits with id equal to R.id.float_screen_gift_img.
    // The remaining fourteen lookups never run.
    missingId: {
      id = R.id.float_screen_avatar;
      OvalImageView floatScreenAvatar = ViewBindings.findChildViewById(rootView, id);
      if (floatScreenAvatar == null) {
        break missingId;
      }

      id = R.id.float_screen_get_name;
      TextView floatScreenGetName = ViewBindings.findChildViewById(rootView, id);
      if (floatScreenGetName == null) {
        break missingId;
      }

      id = R.id.float_screen_gift_img;
      ImageView floatScreenGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (floatScreenGiftImg == null) {
        break missingId;
      }

      id = R.id.float_screen_gift_num;
      TextView floatScreenGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (floatScreenGiftNum == null) {
        break missingId;
      }

      id = R.id.float_screen_go;
      ImageView floatScreenGo = ViewBindings.findChildViewById(rootView, id);
      if (floatScreenGo == null) {
        break missingId;
      }

      id = R.id.float_screen_send_name;
      TextView floatScreenSendName = ViewBindings.findChildViewById(rootView, id);
      if (floatScreenSendName == null) {
        break missingId;
      }

      id = R.id.float_screen_svga;
      SVGAImageView floatScreenSvga = ViewBindings.findChildViewById(rootView, id);
      if (floatScreenSvga == null) {
        break missingId;
      }

      id = R.id.iv_0;
      OvalImageView iv0 = ViewBindings.findChildViewById(rootView, id);
      if (iv0 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      OvalImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      OvalImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      OvalImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_gift_num;
      TextView ivGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftNum == null) {
        break missingId;
      }

      id = R.id.iv_gift_url;
      ImageView ivGiftUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftUrl == null) {
        break missingId;
      }

      id = R.id.ll_common;
      LinearLayout llCommon = ViewBindings.findChildViewById(rootView, id);
      if (llCommon == null) {
        break missingId;
      }

      id = R.id.ll_gift_descripition;
      LinearLayout llGiftDescripition = ViewBindings.findChildViewById(rootView, id);
      if (llGiftDescripition == null) {
        break missingId;
      }

      id = R.id.parent_game;
      ConstraintLayout parentGame = ViewBindings.findChildViewById(rootView, id);
      if (parentGame == null) {
        break missingId;
      }

      id = R.id.tv_bean_num;
      TextView tvBeanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanNum == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root is then cast to
      // RelativeLayout, which throws ClassCastException if the layout's root type changes.
      return new FloatingComScreenLayoutBinding((RelativeLayout) rootView, floatScreenAvatar,
          floatScreenGetName, floatScreenGiftImg, floatScreenGiftNum, floatScreenGo,
          floatScreenSendName, floatScreenSvga, iv0, iv1, iv2, iv3, ivGiftNum, ivGiftUrl, llCommon,
          llGiftDescripition, parentGame, tvBeanNum);
    }
    // getResourceName yields the full package:type/entry form, so the message pinpoints the exact
    // ID. Callers see it as a NullPointerException rather than a checked failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
