/*
 * Binds the dialog_gift layout: a ConstraintLayout root with a Banner, a send MaterialButton, a
 * RectangleIndicator and a LinearLayout. Each is exposed as a public final field. inflate creates
 * the tree and calls bind, which resolves the four children in field order. bind builds the
 * binding only when all four are found and otherwise throws, naming the first missing id. The
 * banner and indicator are library views from com.youth.banner and are looked up like any other
 * child.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;
import com.google.android.material.button.MaterialButton;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * Holds the views of the dialog_gift layout.
 */
public final class DialogGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final LinearLayout llCoin;

  private DialogGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner,
      @NonNull MaterialButton btnSend,
      @NonNull RectangleIndicator indicator,
      @NonNull LinearLayout llCoin) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnSend = btnSend;
    this.indicator = indicator;
    this.llCoin = llCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attach. The root's XML layout_ attributes are
    // then not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with false so the root gets matching layout params. Attachment is
    // done separately, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view. For example, if indicator is absent, banner and
    // btnSend are found, id holds R.id.indicator, and ll_coin is never looked up.
    missingId: {
      id = R.id.banner;
      // findChildViewById infers the return type from the assignment, so a view with this id but a
      // different class would fail with ClassCastException.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast expects a ConstraintLayout.
      return new DialogGiftBinding((ConstraintLayout) rootView, banner, btnSend, indicator, llCoin);
    }
    // The message uses the resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
