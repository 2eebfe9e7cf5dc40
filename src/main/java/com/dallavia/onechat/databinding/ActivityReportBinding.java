/*
 * Binds the activity_report layout's ten required views to public final fields for callers that
 * inflate or wrap that layout. inflate produces the view tree and calls bind, and bind may be used
 * directly on an existing root. bind looks each id up in a fixed sequence and stops at the first
 * one not found, throwing an exception that names it. Only a complete set reaches the private
 * constructor. getRoot returns the root as the ConstraintLayout that bind cast it to.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bririro.onechat.view.TopBar;
import com.dallavia.onechat.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RadioButton rbHarassment;

  @NonNull
  public final RadioButton rbIllegal;

  @NonNull
  public final RadioButton rbPoin;

  @NonNull
  public final RadioButton rbViilence;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, with bind as its only caller. Every argument has passed bind's null check, so none of
   * the fields is ever null.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etContent,
      @NonNull RadioButton rbHarassment, @NonNull RadioButton rbIllegal,
      @NonNull RadioButton rbPoin, @NonNull RadioButton rbViilence, @NonNull RadioGroup rgType,
      @NonNull TopBar topBar, @NonNull TextView tv1, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.rbHarassment = rbHarassment;
    this.rbIllegal = rbIllegal;
    this.rbPoin = rbPoin;
    this.rbViilence = rbViilence;
    this.rgType = rgType;
    this.topBar = topBar;
    this.tv1 = tv1;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, not by the inflater. This way root is the
    // layout's own root for bind, and not the parent the inflater would return when attaching.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rb_harassment;
      // Each radio button is looked up from rootView and not from rgType, so it is found wherever
      // it sits below the root. Its position in the layout has no bearing on whether bind
      // succeeds.
      RadioButton rbHarassment = ViewBindings.findChildViewById(rootView, id);
      if (rbHarassment == null) {
        break missingId;
      }

      id = R.id.rb_illegal;
      RadioButton rbIllegal = ViewBindings.findChildViewById(rootView, id);
      if (rbIllegal == null) {
        break missingId;
      }

      id = R.id.rb_poin;
      RadioButton rbPoin = ViewBindings.findChildViewById(rootView, id);
      if (rbPoin == null) {
        break missingId;
      }

      id = R.id.rb_viilence;
      RadioButton rbViilence = ViewBindings.findChildViewById(rootView, id);
      if (rbViilence == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast requires the layout root to be
      // a ConstraintLayout.
      return new ActivityReportBinding((ConstraintLayout) rootView, btnSubmit, etContent,
          rbHarassment, rbIllegal, rbPoin, rbViilence, rgType, topBar, tv1, tvDesc);
    }
    // id still holds the first id that failed. If btn_submit is missing, bind stops there and
    // reports btn_submit even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
