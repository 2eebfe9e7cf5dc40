/*
 * Holds typed references to the start button and language list of activity_choose_language.
 * Callers get a binding from inflate or bind. bind checks btn_start and then rv_language; it
 * returns a binding only if both exist, and otherwise throws a NullPointerException naming the
 * first one that is absent.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the activity_choose_language layout.
 */
public final class ActivityChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final RecyclerView rvLanguage;

  private ActivityChooseLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStart,
      @NonNull RecyclerView rvLanguage) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.rvLanguage = rvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the call returns the layout root. Passing parent
    // still gives the root its layout params, and attachToParent true adds the root and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // throw, with id left on the view that failed.
    missingId: {
      id = R.id.btn_start;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      return new ActivityChooseLanguageBinding((ConstraintLayout) rootView, btnStart, rvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
