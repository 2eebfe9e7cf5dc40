/*
 * Gives typed access to the views of item_daily_sign, a layout whose root is a ConstraintLayout
 * holding two images and two texts. inflate always inflates without attaching, optionally adds the
 * root to the parent, and then calls bind. bind resolves each required child by id in a fixed
 * order and throws on the first one absent, so a returned binding has every field non-null.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;

/**
 * Holds the views of the item_daily_sign layout.
 */
public final class ItemDailySignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvDay;

  private ItemDailySignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivBlur,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvCoinCount,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBlur = ivBlur;
    this.ivIcon = ivIcon;
    this.tvCoinCount = tvCoinCount;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_daily_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailySignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot is the root view itself, not a child, so it needs no lookup. The cast throws
      // ClassCastException if the root is another type, and getRoot() and clRoot return the same
      // object.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      return new ItemDailySignBinding((ConstraintLayout) rootView, clRoot, ivBlur, ivIcon, tvCoinCount, tvDay);
    }
    // id still holds the lookup that failed. For example, if tv_coin_count is absent after both
    // images were found, the message names R.id.tv_coin_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
