/*
 * Abstract binding for item_payment_methods that exposes an icon ImageView and a RadioButton as
 * public final fields. The concrete binding passes both views to the constructor once. The static
 * bind and inflate methods route through the library with R.layout.item_payment_methods and cast
 * the result to this type. Convenience overloads pass DataBindingUtil's default component, and the
 * deprecated ones take the component as an Object.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallavia.onechat.R;

/**
 * Binding for the item_payment_methods layout.
 */
public abstract class ItemPaymentMethodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RadioButton rbChecked;

  /**
   * Both views are stored exactly as passed; _localFieldCount and the component go to the parent.
   */
  public ItemPaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, RadioButton rbChecked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rbChecked = rbChecked;
  }

  public static ItemPaymentMethodsBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPaymentMethodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPaymentMethodsBinding)bind(component, view, R.layout.item_payment_methods);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies LayoutParams and the view is left for the
    // caller to attach.
    return (ItemPaymentMethodsBinding)inflateInternal(inflater, R.layout.item_payment_methods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent-derived
    // LayoutParams.
    return (ItemPaymentMethodsBinding)inflateInternal(inflater, R.layout.item_payment_methods, null, false, component);
  }
}
