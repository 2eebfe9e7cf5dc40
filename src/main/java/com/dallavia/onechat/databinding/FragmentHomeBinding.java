/*
 * Turns the home screen layout into one object whose public fields hold its views. Callers either
 * use inflate, which creates the layout and then passes it to bind, or call bind on a view tree
 * they already have. bind looks up every required id in a fixed order and hands the results to the
 * private constructor. It fails on the first id that is absent, so an object exists only when all
 * views were found. getRoot returns the layout's outer view, which a fragment would return as its
 * content.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.dallavia.onechat.R;

/**
 * Instances are never changed after construction, so a reference stays valid for as long as the
 * inflated view tree is kept.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMatch;

  @NonNull
  public final Group groupCardNum;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivChooseLanguage;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final LinearLayout llCardNum;

  @NonNull
  public final RadioButton rbPopular;

  @NonNull
  public final RadioButton rbStar;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvCardNumInfo;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way in, and every field it receives has already been checked for
   * null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMatch, @NonNull Group groupCardNum, @NonNull ImageView ivArrow,
      @NonNull ImageView ivChooseLanguage, @NonNull ImageView ivGuide, @NonNull ImageView ivRank,
      @NonNull ImageView ivRule, @NonNull LinearLayout llCardNum, @NonNull RadioButton rbPopular,
      @NonNull RadioButton rbStar, @NonNull RadioGroup rgTab, @NonNull TextView tvCardNumInfo,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnMatch = btnMatch;
    this.groupCardNum = groupCardNum;
    this.ivArrow = ivArrow;
    this.ivChooseLanguage = ivChooseLanguage;
    this.ivGuide = ivGuide;
    this.ivRank = ivRank;
    this.ivRule = ivRule;
    this.llCardNum = llCardNum;
    this.rbPopular = rbPopular;
    this.rbStar = rbStar;
    this.rgTab = rgTab;
    this.tvCardNumInfo = tvCardNumInfo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false here because it only uses parent to build matching LayoutParams;
    // attaching is done once, by addView below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A caller passing true must also pass a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means every lookup succeeded.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      id = R.id.btn_match;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id.
      MaterialButton btnMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnMatch == null) {
        break missingId;
      }

      id = R.id.group_card_num;
      Group groupCardNum = ViewBindings.findChildViewById(rootView, id);
      if (groupCardNum == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_choose_language;
      ImageView ivChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseLanguage == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.ll_card_num;
      LinearLayout llCardNum = ViewBindings.findChildViewById(rootView, id);
      if (llCardNum == null) {
        break missingId;
      }

      id = R.id.rb_popular;
      RadioButton rbPopular = ViewBindings.findChildViewById(rootView, id);
      if (rbPopular == null) {
        break missingId;
      }

      id = R.id.rb_star;
      RadioButton rbStar = ViewBindings.findChildViewById(rootView, id);
      if (rbStar == null) {
        break missingId;
      }

      id = R.id.rgTab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.tv_card_num_info;
      TextView tvCardNumInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumInfo == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast, so a root that is not a ConstraintLayout ends in a ClassCastException
      // rather than the missing-id message.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnMatch, groupCardNum, ivArrow,
          ivChooseLanguage, ivGuide, ivRank, ivRule, llCardNum, rbPopular, rbStar, rgTab,
          tvCardNumInfo, viewPager);
    }
    // For example, if iv_guide is absent, id still holds R.id.iv_guide, and the message ends with
    // its package-qualified name ending in id/iv_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
