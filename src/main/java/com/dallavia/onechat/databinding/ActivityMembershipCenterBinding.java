/*
 * Binds the activity_membership_center layout. The inflate overloads create the view tree, and
 * bind collects its six required children into final fields. If a child is missing, bind throws
 * with that id instead of building a partial binding.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bririro.onechat.view.TopBarWhite;
import com.dallavia.onechat.R;

public final class ActivityMembershipCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRenew;

  @NonNull
  public final ShapeableImageView ivHead;

  /**
   * Typed as the app's own top-bar view class, so the view with id topBar in the layout must be of
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final TopBarWhite topBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvName;

  /**
   * Private; instances come only from bind, after every lookup has passed.
   */
  private ActivityMembershipCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRenew, @NonNull ShapeableImageView ivHead, @NonNull TopBarWhite topBar,
      @NonNull TextView tv1, @NonNull TextView tvDueDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnRenew = btnRenew;
    this.ivHead = ivHead;
    this.topBar = topBar;
    this.tv1 = tv1;
    this.tvDueDate = tvDueDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. When attachToParent is true it must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_membership_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipCenterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // id.
    missingId: {
      id = R.id.btn_renew;
      TextView btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.topBar;
      // findChildViewById returns the view cast to the declared type, so a view of another class
      // under this id fails here with ClassCastException, not with the missing-view error.
      TopBarWhite topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityMembershipCenterBinding((ConstraintLayout) rootView, btnRenew, ivHead,
          topBar, tv1, tvDueDate, tvName);
    }
    // For example, if tv_due_date is absent, id is R.id.tv_due_date and the message ends with
    // :id/tv_due_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
