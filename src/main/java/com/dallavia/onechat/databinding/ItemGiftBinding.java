/*
 * Declares the gift image, coin-count text and title text of item_gift, plus static factories that
 * create a binding for that layout. Each factory ends in ViewDataBinding.bind or inflateInternal
 * with R.layout.item_gift, using the default DataBindingComponent when the caller passes none, and
 * casts the result down to this type.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallavia.onechat.R;

/**
 * Binding for the item_gift layout.
 */
public abstract class ItemGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses supply the three views in a fixed order: image, coin count, then title. The fields
   * are final after this.
   */
  public ItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGift, TextView tvCoinCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGift = ivGift;
    this.tvCoinCount = tvCoinCount;
    this.tvTitle = tvTitle;
  }

  public static ItemGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it behaves like the four-argument form called with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.item_gift being an ItemGiftBinding.
    return (ItemGiftBinding)bind(component, view, R.layout.item_gift);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemGiftBinding)inflateInternal(inflater, R.layout.item_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new root is neither given a parent nor attached to one.
    return (ItemGiftBinding)inflateInternal(inflater, R.layout.item_gift, null, false, component);
  }
}
