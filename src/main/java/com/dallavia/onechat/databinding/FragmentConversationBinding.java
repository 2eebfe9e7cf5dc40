/*
 * Gives typed access to the fragment_conversation layout: a LinearLayout root holding a
 * FrameLayout with ID fl_conversation and a TextView with ID tv1. Both inflate overloads call
 * bind, which resolves the two children in that order. It builds the holder only when both exist
 * and otherwise throws, naming the first ID that could not be found.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flConversation;

  @NonNull
  public final TextView tv1;

  /**
   * Only bind calls this constructor, after both lookups have returned non-null views.
   */
  private FragmentConversationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flConversation, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.flConversation = flConversation;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the root's layout params here; attaching happens afterwards
    // so the inflated root is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With fl_conversation present but tv1 absent, the second check breaks out while id equals
    // R.id.tv1. The message therefore names tv1, not fl_conversation.
    missingId: {
      id = R.id.fl_conversation;
      FrameLayout flConversation = ViewBindings.findChildViewById(rootView, id);
      if (flConversation == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentConversationBinding((LinearLayout) rootView, flConversation, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
