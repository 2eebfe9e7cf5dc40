/*
 * Gives typed access to the fragment_game layout: a ConstraintLayout root with six named children,
 * including a SwipeRefreshLayout, a RecyclerView and a ShapeableImageView. Either inflate overload
 * inflates the root and hands it to bind. bind looks the children up in declaration order and
 * constructs the holder only once all six are found, so every public field is set when a caller
 * gets the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dallavia.onechat.R;

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ShapeableImageView ivHead;

  /**
   * SwipeRefreshLayout from the AndroidX library; it is bound here only by ID and type, like the
   * other children.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, with bind as its only caller, so a binding always arrives with all six children
   * resolved.
   */
  private FragmentGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull ShapeableImageView ivHead, @NonNull SwipeRefreshLayout refreshView,
      @NonNull RecyclerView rvGames, @NonNull TextView tvCoinCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivHead = ivHead;
    this.refreshView = refreshView;
    this.rvGames = rvGames;
    this.tvCoinCount = tvCoinCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment are used; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-derived layout params
    // while still returning the root itself.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      // When attachToParent is true, this dereference requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order iv_coin, iv_head, refresh_view, rv_games, tv_coin_count,
    // tv_user_name. If the first three are present and rv_games is missing, id is R.id.rv_games at
    // the break, and the last two are never searched.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rv_games;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all six children are found; it then casts the root to ConstraintLayout.
      return new FragmentGameBinding((ConstraintLayout) rootView, ivCoin, ivHead, refreshView,
          rvGames, tvCoinCount, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name of whichever ID id held at the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
