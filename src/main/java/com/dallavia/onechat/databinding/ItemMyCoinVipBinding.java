/*
 * Abstract binding for item_my_coin_vip with the same four view fields as the item_my_coin
 * binding, but tied to its own layout id. Each field is final and filled once from constructor
 * arguments. The static entry points either attach to an existing view (bind) or inflate the
 * layout (inflate). Both routes pass through the library with R.layout.item_my_coin_vip and cast
 * the returned binding to this type. Overloads without a component use DataBindingUtil's default
 * one.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallavia.onechat.R;

/**
 * Binding for the item_my_coin_vip layout.
 */
public abstract class ItemMyCoinVipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conParent;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipDays;

  /**
   * The parent receives the component, root and local field count; the four views are only stored
   * here.
   */
  public ItemMyCoinVipBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout conParent, TextView tvCoinCount, TextView tvPrice, TextView tvVipDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conParent = conParent;
    this.tvCoinCount = tvCoinCount;
    this.tvPrice = tvPrice;
    this.tvVipDays = tvVipDays;
  }

  public static ItemMyCoinVipBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyCoinVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMyCoinVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyCoinVipBinding)bind(component, view, R.layout.item_my_coin_vip);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMyCoinVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what lets the cast to ItemMyCoinVipBinding line up with the
    // binding the library creates.
    return (ItemMyCoinVipBinding)inflateInternal(inflater, R.layout.item_my_coin_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyCoinVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMyCoinVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, which a list adapter or
    // caller must add itself.
    return (ItemMyCoinVipBinding)inflateInternal(inflater, R.layout.item_my_coin_vip, null, false, component);
  }
}
