/*
 * Binds the dialog_bind_phone_reward layout, a ConstraintLayout root with one MaterialButton
 * exposed as btnGotIt. The inflate overloads create the view tree and pass it to bind. bind looks
 * the button up by id and throws a NullPointerException naming the id when it is absent.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the dialog_bind_phone_reward layout.
 */
public final class DialogBindPhoneRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  private DialogBindPhoneRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGotIt) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false applies layout params for that parent. The explicit
    // addView then attaches the root, so the root is never added twice.
    View root = inflater.inflate(R.layout.dialog_bind_phone_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_got_it;
      // findChildViewById searches the root's descendants, not the root itself. It returns null
      // when no view carries the id.
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      return new DialogBindPhoneRewardBinding((ConstraintLayout) rootView, btnGotIt);
    }
    // id is still R.id.btn_got_it here, the only lookup, so the message always names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
