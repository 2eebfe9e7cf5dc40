/*
 * Gives callers typed access to the views of activity_account_login. A binding is created only
 * through bind, either on a view already inflated or through the inflate overloads. bind returns
 * only once all six required children exist under the root; a missing one raises a
 * NullPointerException carrying its resource name. The fields are final, so a binding stays tied
 * to the one view tree it was built from.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the activity_account_login layout.
 */
public final class ActivityAccountLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final TextView tvQuickStart;

  private ActivityAccountLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin,
      @NonNull EditText etAccount,
      @NonNull EditText etPassword,
      @NonNull ImageView ivAccount,
      @NonNull ImageView ivPassword,
      @NonNull TextView tvQuickStart) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivAccount = ivAccount;
    this.ivPassword = ivPassword;
    this.tvQuickStart = tvQuickStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than the parent.
    // Attaching happens next, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block sends every failed lookup to the code after it, with id still set to the
    // view being looked for. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.tv_quick_start;
      TextView tvQuickStart = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickStart == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded; the root must be a ConstraintLayout or
      // the cast throws.
      return new ActivityAccountLoginBinding((ConstraintLayout) rootView, btnLogin, etAccount, etPassword, ivAccount, ivPassword, tvQuickStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
