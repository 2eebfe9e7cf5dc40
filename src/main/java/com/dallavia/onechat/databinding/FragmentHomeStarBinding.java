/*
 * Binds the star-tab layout, a constraint layout that holds a single list. inflate creates the
 * layout and hands it to bind. bind requires the rv_angels id and throws if it is absent. The
 * class's only public view is that list; the root is reached through getRoot.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;

public final class FragmentHomeStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its name with the field in the popular-tab binding, but it is looked up separately in
   * this layout.
   */
  @NonNull
  public final RecyclerView rvAngels;

  private FragmentHomeStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAngels) {
    this.rootView = rootView;
    this.rvAngels = rvAngels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeStarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, any break from this block always means rv_angels was missing.
    missingId: {
      id = R.id.rv_angels;
      RecyclerView rvAngels = ViewBindings.findChildViewById(rootView, id);
      if (rvAngels == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // even when rv_angels is found.
      return new FragmentHomeStarBinding((ConstraintLayout) rootView, rvAngels);
    }
    // Turns the numeric id into its resource name so the exception message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
