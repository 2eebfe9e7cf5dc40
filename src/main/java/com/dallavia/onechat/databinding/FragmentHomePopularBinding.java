/*
 * Binds the popular-tab layout, whose outer view is a swipe-to-refresh container holding two
 * lists. inflate creates the layout and passes it to bind. bind checks the two list ids in order
 * and throws, naming the first one missing. The refresh container is not looked up by id; the root
 * itself fills that field.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallavia.onechat.R;

public final class FragmentHomePopularBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * This is the same object as rootView, so listeners set on either one apply to both.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvAngels;

  @NonNull
  public final RecyclerView rvStatus;

  private FragmentHomePopularBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshView, @NonNull RecyclerView rvAngels,
      @NonNull RecyclerView rvStatus) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvAngels = rvAngels;
    this.rvStatus = rvStatus;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for LayoutParams; attaching happens in the addView below,
    // and only when requested.
    View root = inflater.inflate(R.layout.fragment_home_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePopularBinding bind(@NonNull View rootView) {
    // The root is cast directly instead of being searched for, because findChildViewById only
    // looks below rootView. A root of any other type fails here with a ClassCastException.
    SwipeRefreshLayout refreshView = (SwipeRefreshLayout) rootView;

    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If rv_angels is missing, rv_status is never checked, and the error names rv_angels.
      id = R.id.rv_angels;
      RecyclerView rvAngels = ViewBindings.findChildViewById(rootView, id);
      if (rvAngels == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      return new FragmentHomePopularBinding((SwipeRefreshLayout) rootView, refreshView, rvAngels,
          rvStatus);
    }
    // id holds whichever lookup broke out, so the resource name in the message points at that
    // list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
