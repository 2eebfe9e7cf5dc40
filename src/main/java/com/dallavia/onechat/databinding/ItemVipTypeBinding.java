/*
 * Gives typed access to the five views of the item_vip_type layout, which are a check box, an
 * image and three text views, through data binding. Every static factory ends in one of the two
 * methods that take a component. bind wraps a view that is already inflated, and inflate builds a
 * new view tree from R.layout.item_vip_type. Both cast the general ViewDataBinding result to this
 * type. The overloads without a component pass the default component from DataBindingUtil.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallavia.onechat.R;

public abstract class ItemVipTypeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chk;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Subclasses call this after they have located the views. Three parameters share the TextView
   * type, so a caller can swap their order without a compile error; the order must match the field
   * meanings.
   */
  public ItemVipTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chk, ImageView ivTopRight, TextView tvAmount, TextView tvName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chk = chk;
    this.ivTopRight = ivTopRight;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  /**
   * Wraps a view that has already been inflated from item_vip_type, using the default binding
   * component.
   */
  public static ItemVipTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemVipTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding class to build for view. The cast
    // works only because that class extends this one.
    return (ItemVipTypeBinding)bind(component, view, R.layout.item_vip_type);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return (ItemVipTypeBinding)inflateInternal(inflater, R.layout.item_vip_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root is detached and gets no layout
    // parameters from a parent.
    return (ItemVipTypeBinding)inflateInternal(inflater, R.layout.item_vip_type, null, false, component);
  }
}
