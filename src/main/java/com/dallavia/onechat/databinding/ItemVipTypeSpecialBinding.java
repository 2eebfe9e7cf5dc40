/*
 * Gives typed access to the four views of the item_vip_type_special layout, which are a check box
 * and three text views, through data binding. Every static factory ends in a method that takes a
 * component. bind wraps an existing view, and inflate builds a new tree from
 * R.layout.item_vip_type_special. Each casts the ViewDataBinding result to this type. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallavia.onechat.R;

public abstract class ItemVipTypeSpecialBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chk;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Takes views that a subclass has already located. The three TextView parameters can be swapped
   * without a type error, so callers must keep this order.
   */
  public ItemVipTypeSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chk, TextView tvAmount, TextView tvName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chk = chk;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  /**
   * Wraps a view already inflated from item_vip_type_special, using the default binding component.
   */
  public static ItemVipTypeSpecialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipTypeSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemVipTypeSpecialBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that the library creates for view. The cast relies
    // on that class extending this one.
    return (ItemVipTypeSpecialBinding)bind(component, view, R.layout.item_vip_type_special);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVipTypeSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters and the view stays detached.
    return (ItemVipTypeSpecialBinding)inflateInternal(inflater, R.layout.item_vip_type_special, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipTypeSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVipTypeSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the returned root is detached and has no layout parameters from a parent.
    return (ItemVipTypeSpecialBinding)inflateInternal(inflater, R.layout.item_vip_type_special, null, false, component);
  }
}
