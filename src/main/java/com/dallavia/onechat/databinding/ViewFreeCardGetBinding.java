/*
 * Fills a container supplied by the caller with the contents of R.layout.view_free_card_get and
 * exposes a button, an image view and two text views found inside it. inflate attaches the
 * layout's children to parent and then calls bind on parent, so the binding's root is the
 * container itself rather than a view from the layout. bind can also be called on any container
 * that already holds these ids, and throws if one is absent.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dallavia.onechat.R;

/**
 * A view binding whose layout is inflated directly into a parent view.
 * <p>
 * The contents are added to the provided parent view, which must be a
 * {@link android.view.ViewGroup} instance and becomes the root of the binding.
 */
public final class ViewFreeCardGetBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container bind was given, and no cast is
   * made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnGet;

  @NonNull
  public final ImageView ivFreeCard;

  @NonNull
  public final TextView tvFreeCardTime;

  @NonNull
  public final TextView tvTomorrow;

  private ViewFreeCardGetBinding(@NonNull View rootView, @NonNull MaterialButton btnGet,
      @NonNull ImageView ivFreeCard, @NonNull TextView tvFreeCardTime, @NonNull TextView tvTomorrow) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.ivFreeCard = ivFreeCard;
    this.tvFreeCardTime = tvFreeCardTime;
    this.tvTomorrow = tvTomorrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreeCardGetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // the message parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no separate addView is
    // needed.
    inflater.inflate(R.layout.view_free_card_get, parent);
    // Binding against parent works because the layout's views now sit under it.
    return bind(parent);
  }

  @NonNull
  public static ViewFreeCardGetBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched in the order btn_get, iv_free_card, tv_free_card_time, tv_tomorrow. The
    // first missing one ends the block, and its id is kept for the message.
    missingId: {
      id = R.id.btn_get;
      MaterialButton btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.iv_free_card;
      ImageView ivFreeCard = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeCard == null) {
        break missingId;
      }

      id = R.id.tv_free_card_time;
      TextView tvFreeCardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCardTime == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      TextView tvTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrow == null) {
        break missingId;
      }

      return new ViewFreeCardGetBinding(rootView, btnGet, ivFreeCard, tvFreeCardTime, tvTomorrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
