/*
 * Declares the icon image, content text and title text of item_membership_banner, plus static
 * factories that bind an existing view or inflate that layout. Each factory forwards to
 * ViewDataBinding.bind or inflateInternal with R.layout.item_membership_banner, fills in the
 * default DataBindingComponent when the caller passes none, and casts the result to this type.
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
 * Binding for the item_membership_banner layout.
 */
public abstract class ItemMembershipBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses hand over the icon, content and title views in that order. _localFieldCount is
   * forwarded to ViewDataBinding, and the fields are final after assignment.
   */
  public ItemMembershipBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public static ItemMembershipBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMembershipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMembershipBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.item_membership_banner being of this
    // type.
    return (ItemMembershipBannerBinding)bind(component, view, R.layout.item_membership_banner);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMembershipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent, attaching only if attachToRoot is true, and binds the
    // result in one call.
    return (ItemMembershipBannerBinding)inflateInternal(inflater, R.layout.item_membership_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMembershipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMembershipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, so the caller must add it to a hierarchy.
    return (ItemMembershipBannerBinding)inflateInternal(inflater, R.layout.item_membership_banner, null, false, component);
  }
}
