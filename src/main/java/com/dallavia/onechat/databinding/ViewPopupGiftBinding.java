/*
 * Inflates R.layout.view_popup_gift into a container the caller provides and exposes the two image
 * views and three text views placed in it. inflate appends the layout's children to parent and
 * then runs bind on parent, which makes the container the binding's root. bind checks five ids in
 * order and throws on the first one that is not found under the given root.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dallavia.onechat.R;

/**
 * A view binding whose layout is inflated directly into a parent view.
 * <p>
 * The contents are added to the provided parent view, which must be a
 * {@link android.view.ViewGroup} instance and becomes the root of the binding.
 */
public final class ViewPopupGiftBinding implements ViewBinding {
  /**
   * Holds whatever container was passed to bind, kept as View because no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGiftName;

  private ViewPopupGiftBinding(@NonNull View rootView, @NonNull ImageView ivGift,
      @NonNull ShapeableImageView ivHead, @NonNull TextView tv, @NonNull TextView tvCount,
      @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivHead = ivHead;
    this.tv = tv;
    this.tvCount = tvCount;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check is needed because @NonNull is only an annotation. A null parent fails
    // here with the message parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated content to
    // parent.
    inflater.inflate(R.layout.view_popup_gift, parent);
    // bind receives the container, not a root from the layout, so getRoot returns parent.
    return bind(parent);
  }

  @NonNull
  public static ViewPopupGiftBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order iv_gift, iv_head, tv, tv_count, tv_gift_name. For example, a
    // container holding only iv_gift breaks out at the second check with id set to iv_head.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      return new ViewPopupGiftBinding(rootView, ivGift, ivHead, tv, tvCount, tvGiftName);
    }
    // Reached only after a break, so id is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
