/*
 * Wraps R.layout.rc_yako_team_text_message_item, a ConstraintLayout root holding a LinearLayout
 * and a TextView, and exposes them as final fields. inflate builds the tree and forwards it to
 * bind, which checks the two child ids before constructing the binding. The root field is filled
 * from the root view itself rather than by an id lookup.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;

public final class RcYakoTeamTextMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final TextView rcText;

  /**
   * Refers to the same ConstraintLayout as rootView, so this field and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout root;

  private RcYakoTeamTextMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llItems, @NonNull TextView rcText, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.llItems = llItems;
    this.rcText = rcText;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcYakoTeamTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcYakoTeamTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens in the next step, which
    // fails with a null parent.
    View root = inflater.inflate(R.layout.rc_yako_team_text_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcYakoTeamTextMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Only ll_items and rc_text are searched. A null result for either keeps that id and exits the
    // block to the error path.
    missingId: {
      id = R.id.ll_items;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.rc_text;
      TextView rcText = ViewBindings.findChildViewById(rootView, id);
      if (rcText == null) {
        break missingId;
      }

      // The root is cast again for the root field; a root of any other class makes this throw
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new RcYakoTeamTextMessageItemBinding((ConstraintLayout) rootView, llItems, rcText,
          root);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
