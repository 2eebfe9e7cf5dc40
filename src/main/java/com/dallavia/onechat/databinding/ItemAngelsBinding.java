/*
 * Declares the nine view references of the item_angels layout as public final fields and offers
 * static entry points that create a binding for that layout. Every bind and inflate variant ends
 * in ViewDataBinding.bind or inflateInternal with R.layout.item_angels, supplying the default
 * DataBindingComponent when the caller gives none. The library then builds the concrete subclass,
 * which fills these fields through the constructor. The fields are set once and never reassigned,
 * so they stay valid for the life of the binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dallavia.onechat.R;

/**
 * Binding for the item_angels layout.
 */
public abstract class ItemAngelsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvNameAge;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final ImageView vipGuan;

  /**
   * Subclasses pass the views they located in the inflated tree. _localFieldCount is the number of
   * observable fields the binding tracks and is forwarded unchanged to ViewDataBinding.
   */
  public ItemAngelsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout con, ShapeableImageView ivCover, ImageView ivVideo, LinearLayout llPrice, TextView tvNameAge, TextView tvOnlineStatus, TextView tvPrice, View viewBottom, ImageView vipGuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con = con;
    this.ivCover = ivCover;
    this.ivVideo = ivVideo;
    this.llPrice = llPrice;
    this.tvNameAge = tvNameAge;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPrice = tvPrice;
    this.viewBottom = viewBottom;
    this.vipGuan = vipGuan;
  }

  public static ItemAngelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAngelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAngelsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so the cast relies on the binding created for
    // R.layout.item_angels being an ItemAngelsBinding.
    return (ItemAngelsBinding)bind(component, view, R.layout.item_angels);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAngelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent with the given attach flag and binds the result in one step;
    // the cast relies on the same layout-to-binding match as bind.
    return (ItemAngelsBinding)inflateInternal(inflater, R.layout.item_angels, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAngelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAngelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return (ItemAngelsBinding)inflateInternal(inflater, R.layout.item_angels, null, false, component);
  }
}
