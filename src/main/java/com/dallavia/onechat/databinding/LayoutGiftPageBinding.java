/*
 * Gives typed access to the one RecyclerView of the layout_gift_page layout through data binding.
 * Each static factory ends in a method that takes a component. bind wraps an existing view, and
 * inflate builds a new tree from R.layout.layout_gift_page. Both cast the ViewDataBinding result
 * to this type. The overloads without a component pass DataBindingUtil's default component.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavia.onechat.R;

public abstract class LayoutGiftPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGifts;

  /**
   * rvGifts is the only view stored. The subclass supplies it after mapping the layout.
   */
  public LayoutGiftPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGifts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGifts = rvGifts;
  }

  /**
   * Wraps a view already inflated from layout_gift_page, using the default binding component.
   */
  public static LayoutGiftPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutGiftPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for view. The cast depends on
    // that class extending this one.
    return (LayoutGiftPageBinding)bind(component, view, R.layout.layout_gift_page);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutGiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the new view is not added
    // to it.
    return (LayoutGiftPageBinding)inflateInternal(inflater, R.layout.layout_gift_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGiftPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutGiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the returned RecyclerView is detached and has no parent layout
    // parameters.
    return (LayoutGiftPageBinding)inflateInternal(inflater, R.layout.layout_gift_page, null, false, component);
  }
}
