/*
 * Binds the video progress layout's two plain View children, v_bg and v_progress, to fields.
 * inflate adds the layout's views into the given parent and binds against that parent, so getRoot
 * returns the parent. bind throws a NullPointerException naming the first of the two ids it cannot
 * find.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;

public final class ViewVideoProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vProgress;

  private ViewVideoProgressBinding(@NonNull View rootView, @NonNull View vBg,
      @NonNull View vProgress) {
    this.rootView = rootView;
    this.vBg = vBg;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated into parent, so a null parent is rejected explicitly before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_video_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoProgressBinding bind(@NonNull View rootView) {
    int id;
    // If v_bg is missing, v_progress is never searched and the error names v_bg.
    missingId: {
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_progress;
      View vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      return new ViewVideoProgressBinding(rootView, vBg, vProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
