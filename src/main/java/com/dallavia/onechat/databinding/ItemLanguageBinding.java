/*
 * Declares the checkbox and language text of item_language, plus static factories that create a
 * binding for that layout. All variants reach ViewDataBinding.bind or inflateInternal with
 * R.layout.item_language, supply the default DataBindingComponent when none is given, and cast the
 * result to this type.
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

/**
 * Binding for the item_language layout.
 */
public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chk;

  @NonNull
  public final TextView tvLanguage;

  /**
   * The checkbox and the text come from the subclass in that order and are final afterwards;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox chk, TextView tvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chk = chk;
    this.tvLanguage = tvLanguage;
  }

  public static ItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this form and the four-argument form yield the same binding
    // type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.item_language being an
    // ItemLanguageBinding.
    return (ItemLanguageBinding)bind(component, view, R.layout.item_language);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLanguageBinding)inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places getRoot() itself.
    return (ItemLanguageBinding)inflateInternal(inflater, R.layout.item_language, null, false, component);
  }
}
