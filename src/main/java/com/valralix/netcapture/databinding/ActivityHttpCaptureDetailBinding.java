/*
 * Holds the eleven text views of the activity_http_capture_detail layout in final fields, with the
 * ScrollView root returned by getRoot(). bind() looks each id up in turn and creates the binding
 * only when all eleven exist; otherwise it throws with the resource name of the first missing id.
 * inflate() inflates without attaching, adds the root to the parent when asked, and then goes
 * through the same bind(), so both ways of getting a binding run the same checks.
 */
package com.valralix.netcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralix.netcapture.R;

/**
 * Holds the views of the activity_http_capture_detail layout.
 */
public final class ActivityHttpCaptureDetailBinding implements ViewBinding {
  /**
   * The root view handed to bind(), returned unchanged by getRoot().
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvCopyHeaders;

  @NonNull
  public final TextView tvCopyRequestCodeDecrypt;

  @NonNull
  public final TextView tvCopyResponseBody;

  @NonNull
  public final TextView tvCopyUrl;

  @NonNull
  public final TextView tvHeaders;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRequestCodeDecrypt;

  @NonNull
  public final TextView tvResponseDecrypt;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUrl;

  private ActivityHttpCaptureDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvCopyHeaders,
      @NonNull TextView tvCopyRequestCodeDecrypt,
      @NonNull TextView tvCopyResponseBody,
      @NonNull TextView tvCopyUrl,
      @NonNull TextView tvHeaders,
      @NonNull TextView tvLeft,
      @NonNull TextView tvRequestCodeDecrypt,
      @NonNull TextView tvResponseDecrypt,
      @NonNull TextView tvStatus,
      @NonNull TextView tvTime,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.tvCopyHeaders = tvCopyHeaders;
    this.tvCopyRequestCodeDecrypt = tvCopyRequestCodeDecrypt;
    this.tvCopyResponseBody = tvCopyResponseBody;
    this.tvCopyUrl = tvCopyUrl;
    this.tvHeaders = tvHeaders;
    this.tvLeft = tvLeft;
    this.tvRequestCodeDecrypt = tvRequestCodeDecrypt;
    this.tvResponseDecrypt = tvResponseDecrypt;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHttpCaptureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and the caller must add it to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHttpCaptureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when attaching is asked for, so inflate returns the layout
    // root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_http_capture_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHttpCaptureDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order of the fields. The first one that returns null breaks out of
    // this labelled block with id still set to its id, and the lookups after it are skipped.
    missingId: {
      id = R.id.tv_copy_headers;
      TextView tvCopyHeaders = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyHeaders == null) {
        break missingId;
      }

      id = R.id.tv_copy_request_code_decrypt;
      TextView tvCopyRequestCodeDecrypt = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRequestCodeDecrypt == null) {
        break missingId;
      }

      id = R.id.tv_copy_response_body;
      TextView tvCopyResponseBody = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyResponseBody == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView tvCopyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      id = R.id.tv_headers;
      TextView tvHeaders = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaders == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_request_code_decrypt;
      TextView tvRequestCodeDecrypt = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCodeDecrypt == null) {
        break missingId;
      }

      id = R.id.tv_response_decrypt;
      TextView tvResponseDecrypt = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseDecrypt == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView, or it throws ClassCastException.
      return new ActivityHttpCaptureDetailBinding((ScrollView) rootView, tvCopyHeaders, tvCopyRequestCodeDecrypt, tvCopyResponseBody, tvCopyUrl, tvHeaders, tvLeft, tvRequestCodeDecrypt, tvResponseDecrypt, tvStatus, tvTime, tvUrl);
    }
    // getResourceName turns the numeric id into a readable package:type/name form for the message.
    // It throws if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
