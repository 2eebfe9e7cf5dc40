/*
 * Exposes the eight views of activity_bind_phone as typed fields; two of them are
 * ConstraintLayouts nested under the ConstraintLayout root. The inflate overloads only create the
 * view tree and pass it to bind. bind does every lookup and either builds the binding or throws a
 * NullPointerException with the resource name of the first view it could not find. The binding
 * keeps no state beyond these final references.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the activity_bind_phone layout.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBind;

  @NonNull
  public final MaterialButton btnZone;

  @NonNull
  public final ConstraintLayout clPhoneBind;

  @NonNull
  public final ConstraintLayout clPhoneBindSuccess;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextView tvGetOtp;

  @NonNull
  public final TextView tvPhoneNumber;

  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBind,
      @NonNull MaterialButton btnZone,
      @NonNull ConstraintLayout clPhoneBind,
      @NonNull ConstraintLayout clPhoneBindSuccess,
      @NonNull EditText etOtp,
      @NonNull EditText etPhoneNumber,
      @NonNull TextView tvGetOtp,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnZone = btnZone;
    this.clPhoneBind = clPhoneBind;
    this.clPhoneBindSuccess = clPhoneBindSuccess;
    this.etOtp = etOtp;
    this.etPhoneNumber = etPhoneNumber;
    this.tvGetOtp = tvGetOtp;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the inflated root for bind. The addView
    // below attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The block labelled missingId lets each failed lookup jump straight to the error path. id is
    // assigned before each search, so it holds the id of the missing view.
    missingId: {
      id = R.id.btn_bind;
      MaterialButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_zone;
      MaterialButton btnZone = ViewBindings.findChildViewById(rootView, id);
      if (btnZone == null) {
        break missingId;
      }

      id = R.id.cl_phone_bind;
      // Lookups match by id among the root's descendants, so this nested section is found like any
      // other view.
      ConstraintLayout clPhoneBind = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneBind == null) {
        break missingId;
      }

      id = R.id.cl_phone_bind_success;
      ConstraintLayout clPhoneBindSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneBindSuccess == null) {
        break missingId;
      }

      id = R.id.et_otp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_get_otp;
      TextView tvGetOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvGetOtp == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // This is reached only if all eight lookups succeeded; the cast requires the inflated root
      // to be a ConstraintLayout.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, btnBind, btnZone, clPhoneBind, clPhoneBindSuccess, etOtp, etPhoneNumber, tvGetOtp, tvPhoneNumber);
    }
    // If btn_bind and et_otp were both absent, only btn_bind is named, because the checks stop at
    // the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
