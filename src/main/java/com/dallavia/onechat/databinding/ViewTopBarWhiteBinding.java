/*
 * Binds the top bar layout's five child views to typed fields. inflate adds the layout's views
 * directly into a caller-supplied parent, then runs bind on that parent, so the parent itself
 * becomes the binding root. bind looks each child up by id in a fixed order. It fails fast with a
 * NullPointerException naming the first id it cannot find.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dallavia.onechat.R;

public final class ViewTopBarWhiteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeft;

  private ViewTopBarWhiteBinding(@NonNull View rootView, @NonNull MaterialButton btnAction,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull TextView tvCenter,
      @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout's views are inflated into it rather than under a new
   * root. The value returned by inflate is ignored, and bind searches the parent.
   */
  @NonNull
  public static ViewTopBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here before inflation is
    // attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_top_bar_white, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTopBarWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // holding the first missing view. For example, if iv_back and tv_left are both absent, the
    // error names iv_back.
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      return new ViewTopBarWhiteBinding(rootView, btnAction, ivBack, ivMore, tvCenter, tvLeft);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
