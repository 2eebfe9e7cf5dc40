/*
 * Abstract binding for item_video_message that exposes two TextViews, tvMessage and tvNick, as
 * public final fields. The concrete binding supplies both views to the constructor once. The
 * static bind and inflate overloads pass R.layout.item_video_message to the library and cast the
 * resulting binding to this type. Overloads without a component supply DataBindingUtil's default
 * component, and the deprecated ones accept it as an Object.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallavia.onechat.R;

/**
 * Binding for the item_video_message layout.
 */
public abstract class ItemVideoMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNick;

  /**
   * Views are kept as passed, in parameter order tvMessage then tvNick; the parent receives the
   * component, root and field count.
   */
  public ItemVideoMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMessage, TextView tvNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvNick = tvNick;
  }

  public static ItemVideoMessageBinding bind(@NonNull View view) {
    // Binds an existing view using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemVideoMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoMessageBinding)bind(component, view, R.layout.item_video_message);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the binding is returned
    // either way.
    return (ItemVideoMessageBinding)inflateInternal(inflater, R.layout.item_video_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached, and its root gets no
    // LayoutParams from a parent.
    return (ItemVideoMessageBinding)inflateInternal(inflater, R.layout.item_video_message, null, false, component);
  }
}
