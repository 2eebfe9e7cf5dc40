/*
 * Binds the activity_feedback layout, whose root is a ConstraintLayout. It exposes a send button,
 * two EditTexts, a RadioGroup with three RadioButtons, a TopBar and two TextViews. inflate creates
 * the tree and calls bind. bind finds each view by ID through ViewBindings, which searches the
 * root's descendants. Because of that, the radio buttons are found by their own IDs even if they
 * sit inside rg_type.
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

/**
 * Getters are not used. Callers reach the views through the public final fields, for example
 * reading etFeedback's text when btnSend is clicked.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final RadioButton rbBug;

  @NonNull
  public final RadioButton rbHelp;

  @NonNull
  public final RadioButton rbSuggestion;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Takes every view already resolved. The order of its parameters must match the argument order
   * used at the return in bind.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull EditText etEmail, @NonNull EditText etFeedback,
      @NonNull RadioButton rbBug, @NonNull RadioButton rbHelp, @NonNull RadioButton rbSuggestion,
      @NonNull RadioGroup rgType, @NonNull TopBar topBar, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmail = etEmail;
    this.etFeedback = etFeedback;
    this.rbBug = rbBug;
    this.rbHelp = rbHelp;
    this.rbSuggestion = rbSuggestion;
    this.rgType = rgType;
    this.topBar = topBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, so the root's layout params come only
    // from what the inflater can build without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the attach happens just
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so an inflated layout goes through the same checks as one
    // passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for. After a break it identifies the missing view.
    int id;
    // Lookups go in field order and the first one that returns null ends the block. A layout
    // missing both rb_help and tv2 reports rb_help.
    missingId: {
      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.rb_bug;
      RadioButton rbBug = ViewBindings.findChildViewById(rootView, id);
      if (rbBug == null) {
        break missingId;
      }

      id = R.id.rb_help;
      RadioButton rbHelp = ViewBindings.findChildViewById(rootView, id);
      if (rbHelp == null) {
        break missingId;
      }

      id = R.id.rb_suggestion;
      RadioButton rbSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rbSuggestion == null) {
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

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The root itself is not looked up by ID. It is cast from the argument and must be a
      // ConstraintLayout.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnSend, etEmail, etFeedback,
          rbBug, rbHelp, rbSuggestion, rgType, topBar, tv1, tv2);
    }
    // Resolves the failing ID to its resource name for the message. This runs only when a lookup
    // broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the view's resource name is thrown in place of returning a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
