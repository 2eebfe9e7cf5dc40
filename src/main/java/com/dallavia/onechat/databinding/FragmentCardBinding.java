/*
 * Binds the fragment_card layout, whose root is a ConstraintLayout, to eleven typed child fields,
 * among them two MaterialButtons, a RecyclerView and a ConstraintLayout Group. Inflating and
 * binding share one path: either inflate overload produces the root view and calls bind. bind
 * resolves every child in turn and only then constructs the holder, so callers never receive a
 * partly filled binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dallavia.onechat.R;

public final class FragmentCardBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSayHi;

  @NonNull
  public final ConstraintLayout clCallMe;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Stored as a ConstraintLayout, the same type as clCallMe. Whatever view carries R.id.ll_action
   * must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llAction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCallMe;

  @NonNull
  public final TextView tvPrice;

  /**
   * A Group is a ConstraintLayout helper that refers to other views by ID. It is looked up like
   * any other child, so it must sit under the root for bind to succeed.
   */
  @NonNull
  public final Group vPrice;

  private FragmentCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnSayHi, @NonNull ConstraintLayout clCallMe,
      @NonNull ImageView ivIcon, @NonNull ImageView ivVideo, @NonNull ConstraintLayout llAction,
      @NonNull RecyclerView recyclerView, @NonNull TextView tv, @NonNull TextView tvCallMe,
      @NonNull TextView tvPrice, @NonNull Group vPrice) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSayHi = btnSayHi;
    this.clCallMe = clCallMe;
    this.ivIcon = ivIcon;
    this.ivVideo = ivVideo;
    this.llAction = llAction;
    this.recyclerView = recyclerView;
    this.tv = tv;
    this.tvCallMe = tvCallMe;
    this.tvPrice = tvPrice;
    this.vPrice = vPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the result is a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate hands back the layout root itself; the
    // optional attachment follows as a separate step.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups stop at the first miss. If btn_next is found but btn_say_hi is not, id is
    // R.id.btn_say_hi when the block is left, and the nine later lookups are skipped.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_say_hi;
      MaterialButton btnSayHi = ViewBindings.findChildViewById(rootView, id);
      if (btnSayHi == null) {
        break missingId;
      }

      id = R.id.cl_call_me;
      ConstraintLayout clCallMe = ViewBindings.findChildViewById(rootView, id);
      if (clCallMe == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_action;
      ConstraintLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_call_me;
      TextView tvCallMe = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMe == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.v_price;
      Group vPrice = ViewBindings.findChildViewById(rootView, id);
      if (vPrice == null) {
        break missingId;
      }

      // Only reached with all eleven children present. The root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new FragmentCardBinding((ConstraintLayout) rootView, btnNext, btnSayHi, clCallMe,
          ivIcon, ivVideo, llAction, recyclerView, tv, tvCallMe, tvPrice, vPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resolved resource name of the missing ID, not its numeric value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
