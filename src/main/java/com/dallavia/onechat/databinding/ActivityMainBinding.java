/*
 * Binds the five required children of the activity_main layout to final fields: two
 * BottomNavigationView instances, an SVGAImageView, a ViewPager2 and a plain View. The inflate
 * methods inflate the layout and hand its root to bind. bind finds each child by id in order and
 * throws a NullPointerException naming the first one missing, so a returned binding never holds a
 * null view.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dallavia.onechat.R;

public final class ActivityMainBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the child with id line passes bind whatever its class. The other
   * lookups throw ClassCastException when a view's class does not match.
   */
  @NonNull public final View line;

  @NonNull public final BottomNavigationView navView;

  @NonNull public final BottomNavigationView navViewTop;

  @NonNull public final SVGAImageView svga;

  @NonNull public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull BottomNavigationView navView, @NonNull BottomNavigationView navViewTop,
      @NonNull SVGAImageView svga, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.line = line;
    this.navView = navView;
    this.navViewTop = navViewTop;
    this.svga = svga;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nav_view_top;
      BottomNavigationView navViewTop = ViewBindings.findChildViewById(rootView, id);
      if (navViewTop == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires rootView itself to be a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, line, navView, navViewTop, svga,
          viewPager);
    }
    // Reached only after a break. At that point id holds the first id, in the order line,
    // nav_view, nav_view_top, svga, viewPager, whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
