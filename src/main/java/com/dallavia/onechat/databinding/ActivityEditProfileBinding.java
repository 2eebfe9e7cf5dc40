/*
 * Wraps the activity_edit_profile layout: a LinearLayout root holding a ShapeableImageView, five
 * LinearLayout rows, a TopBar and four TextViews. inflate creates the view tree and delegates to
 * bind. bind resolves each child by ID in declaration order and builds the binding only when all
 * eleven are present. If any is absent, no object is created and an exception names the first
 * missing ID.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bririro.onechat.view.TopBar;
import com.dallavia.onechat.R;

/**
 * Every field is final and public, so callers read the views directly, and the references cannot
 * be swapped after bind.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAlbumCount;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way in. That guarantees each field was checked for null first.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivHead, @NonNull LinearLayout llAge,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llName, @NonNull LinearLayout llPhotos, @NonNull TopBar topBar,
      @NonNull TextView tvAge, @NonNull TextView tvAlbumCount, @NonNull TextView tvLanguage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llAge = llAge;
    this.llHead = llHead;
    this.llLanguage = llLanguage;
    this.llName = llName;
    this.llPhotos = llPhotos;
    this.topBar = topBar;
    this.tvAge = tvAge;
    this.tvAlbumCount = tvAlbumCount;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root view is returned detached and the caller
    // must add it somewhere, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the code below. Passing parent here only lets the root's width and height
    // attributes be resolved against it.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // addView dereferences parent, so calling this with attachToParent true and a null parent
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that the error path below knows which ID was being searched
    // when the break happened.
    int id;
    // The labeled block acts as a single exit: any missing child breaks out to the exception code,
    // and success returns from inside.
    missingId: {
      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_photos;
      LinearLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_album_count;
      TextView tvAlbumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumCount == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The rootView argument is typed only as View. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityEditProfileBinding((LinearLayout) rootView, ivHead, llAge, llHead,
          llLanguage, llName, llPhotos, topBar, tvAge, tvAlbumCount, tvLanguage, tvName);
    }
    // Runs only after a break. It reuses id, for example R.id.tv_album_count, to build a message
    // naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a mismatch between the layout XML and this binding as soon as bind runs, rather
    // than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
