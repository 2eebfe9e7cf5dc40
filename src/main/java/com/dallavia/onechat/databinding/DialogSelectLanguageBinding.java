/*
 * Wraps the views of the dialog_select_language layout in one object. inflate builds the tree, and
 * bind resolves seven CheckBoxes and one plain View below the root. It stops at the first id not
 * found with a NullPointerException naming it. No listeners link the checkboxes in this class, so
 * any coordination between them is the caller's.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;

public final class DialogSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkAll;

  @NonNull
  public final CheckBox chkArabic;

  @NonNull
  public final CheckBox chkEnglish;

  @NonNull
  public final CheckBox chkHindi;

  @NonNull
  public final CheckBox chkMalayalam;

  @NonNull
  public final CheckBox chkTamil;

  @NonNull
  public final CheckBox chkTelugu;

  @NonNull
  public final View v;

  /**
   * Private; bind passes the eight views in lookup order after all were found.
   */
  private DialogSelectLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox chkAll,
      @NonNull CheckBox chkArabic, @NonNull CheckBox chkEnglish, @NonNull CheckBox chkHindi,
      @NonNull CheckBox chkMalayalam, @NonNull CheckBox chkTamil, @NonNull CheckBox chkTelugu,
      @NonNull View v) {
    this.rootView = rootView;
    this.chkAll = chkAll;
    this.chkArabic = chkArabic;
    this.chkEnglish = chkEnglish;
    this.chkHindi = chkHindi;
    this.chkMalayalam = chkMalayalam;
    this.chkTamil = chkTamil;
    this.chkTelugu = chkTelugu;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params, and it is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the inflated view rather than the parent. Attaching
    // happens afterwards only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLanguageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow this order, so if chk_all and chk_telugu are both absent the message names
      // chk_all.
      id = R.id.chk_all;
      CheckBox chkAll = ViewBindings.findChildViewById(rootView, id);
      if (chkAll == null) {
        break missingId;
      }

      id = R.id.chk_arabic;
      CheckBox chkArabic = ViewBindings.findChildViewById(rootView, id);
      if (chkArabic == null) {
        break missingId;
      }

      id = R.id.chk_english;
      CheckBox chkEnglish = ViewBindings.findChildViewById(rootView, id);
      if (chkEnglish == null) {
        break missingId;
      }

      id = R.id.chk_hindi;
      CheckBox chkHindi = ViewBindings.findChildViewById(rootView, id);
      if (chkHindi == null) {
        break missingId;
      }

      id = R.id.chk_malayalam;
      CheckBox chkMalayalam = ViewBindings.findChildViewById(rootView, id);
      if (chkMalayalam == null) {
        break missingId;
      }

      id = R.id.chk_tamil;
      CheckBox chkTamil = ViewBindings.findChildViewById(rootView, id);
      if (chkTamil == null) {
        break missingId;
      }

      id = R.id.chk_telugu;
      CheckBox chkTelugu = ViewBindings.findChildViewById(rootView, id);
      if (chkTelugu == null) {
        break missingId;
      }

      // Found last and typed as plain View; its absence is reported only if all seven checkboxes
      // were found.
      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DialogSelectLanguageBinding((ConstraintLayout) rootView, chkAll, chkArabic,
          chkEnglish, chkHindi, chkMalayalam, chkTamil, chkTelugu, v);
    }
    // id holds the failed lookup, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
