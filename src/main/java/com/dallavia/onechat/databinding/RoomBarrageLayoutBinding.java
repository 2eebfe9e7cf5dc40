/*
 * Wraps R.layout.room_barrage_layout, whose RelativeLayout root holds two image views and a text
 * view, and exposes them plus the root as final fields. inflate produces the tree and hands it to
 * bind. bind resolves the three child ids in order and constructs the binding only when all are
 * present; otherwise it throws with the missing id's name.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;

public final class RoomBarrageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barrageGo;

  @NonNull
  public final ImageView barrageImage;

  @NonNull
  public final TextView barrageText;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same view as rootView.
   */
  @NonNull
  public final RelativeLayout relParent;

  private RoomBarrageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barrageGo, @NonNull ImageView barrageImage, @NonNull TextView barrageText,
      @NonNull RelativeLayout relParent) {
    this.rootView = rootView;
    this.barrageGo = barrageGo;
    this.barrageImage = barrageImage;
    this.barrageText = barrageText;
    this.relParent = relParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomBarrageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomBarrageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the inflater uses parent only for layout params. The
    // conditional addView below attaches the root and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.room_barrage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomBarrageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id. For example, a tree
    // without barrage_text exits at the third check after both image views were found.
    missingId: {
      id = R.id.barrage_go;
      ImageView barrageGo = ViewBindings.findChildViewById(rootView, id);
      if (barrageGo == null) {
        break missingId;
      }

      id = R.id.barrage_image;
      ImageView barrageImage = ViewBindings.findChildViewById(rootView, id);
      if (barrageImage == null) {
        break missingId;
      }

      id = R.id.barrage_text;
      TextView barrageText = ViewBindings.findChildViewById(rootView, id);
      if (barrageText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This cast and the
      // constructor argument are the same cast of rootView.
      RelativeLayout relParent = (RelativeLayout) rootView;

      return new RoomBarrageLayoutBinding((RelativeLayout) rootView, barrageGo, barrageImage,
          barrageText, relParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
