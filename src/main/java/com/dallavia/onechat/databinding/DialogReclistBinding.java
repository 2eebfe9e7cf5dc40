/*
 * Wraps the views of the dialog_reclist layout in one object. inflate builds the tree, and bind
 * resolves nine required child ids below the root, including two ConstraintLayout Group helpers, a
 * RecyclerView and a plain View. The first id not found stops the lookups and raises a
 * NullPointerException naming it, so a returned binding has every field set. Group visibility and
 * the list's adapter are left to the caller.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;

public final class DialogReclistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper: setting its visibility changes the views it references in
   * the layout, not a container of its own.
   */
  @NonNull
  public final Group grop1;

  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRefresh;

  /**
   * Held as found; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final View view;

  /**
   * Private; only bind creates instances, passing the ten views in the order it looked them up.
   */
  private DialogReclistBinding(@NonNull ConstraintLayout rootView, @NonNull Group grop1,
      @NonNull Group group2, @NonNull ImageView iv2, @NonNull ImageView ivClose,
      @NonNull LinearLayout llRefresh, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvContent, @NonNull TextView tvTop, @NonNull View view) {
    this.rootView = rootView;
    this.grop1 = grop1;
    this.group2 = group2;
    this.iv2 = iv2;
    this.ivClose = ivClose;
    this.llRefresh = llRefresh;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvTop = tvTop;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReclistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the new view itself is returned for bind. Attaching is done by
    // hand when asked, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_reclist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReclistBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Group views are looked up like any other view, so a layout without grop1 fails here before
      // the rest are tried.
      id = R.id.grop1;
      Group grop1 = ViewBindings.findChildViewById(rootView, id);
      if (grop1 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      // Field iv2 comes from id iv_2, while recyclerView below comes from a camel-case id; a
      // layout rename must keep these pairings.
      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DialogReclistBinding((ConstraintLayout) rootView, grop1, group2, iv2, ivClose,
          llRefresh, recyclerView, tvContent, tvTop, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
