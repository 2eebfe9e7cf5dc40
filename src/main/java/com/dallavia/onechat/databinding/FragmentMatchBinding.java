/*
 * Gives typed, non-null access to the views of the fragment_match layout, so callers use fields
 * instead of repeated lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind finds twenty-two child views by ID, checks each against null and hands them, with the root,
 * to the private constructor. The outcome is either a fully populated instance or a
 * NullPointerException naming the first ID that was not found, so no field is ever left null. The
 * root must be a ConstraintLayout, because bind casts it to one before construction.
 */
package com.dallavia.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.opensource.svgaplayer.SVGAImageView;
import com.bririro.onechat.view.FreeCardGetView;
import com.bririro.onechat.view.SrcLoopScrollFrameLayout;
import com.dallavia.onechat.R;

/**
 * Every view field is public and final and is assigned once in the private constructor, so each
 * keeps pointing at the same view for the life of the instance.
 */
public final class FragmentMatchBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type
     * from View to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnMatch;

    @NonNull
    public final SrcLoopScrollFrameLayout fl;

    @NonNull
    public final FreeCardGetView freeCardView;

    /**
     * A ConstraintLayout Group draws nothing itself, and changing its visibility applies to every
     * view it references, so each of these two fields shows or hides its whole set of views in one
     * call.
     */
    @NonNull
    public final Group groupCardNum;

    @NonNull
    public final Group groupPriceBalance;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivCoin;

    @NonNull
    public final ImageView ivDailyBonus;

    @NonNull
    public final ImageView ivRule;

    @NonNull
    public final ImageView ivVipState;

    @NonNull
    public final LinearLayout llCardNum;

    @NonNull
    public final LinearLayout llMatchpriceNotvip;

    @NonNull
    public final LinearLayout llMatchpriceVip;

    @NonNull
    public final SVGAImageView svga;

    @NonNull
    public final TextView tvB;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvCardNumInfo;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvNumbers;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceVip;

    @NonNull
    public final View vCenter;

    /**
     * Private, so instances come only from bind, after every argument has passed its null check.
     * Many parameters share a type, such as the seven TextViews and the three LinearLayouts, so
     * swapping two of them in the call would still compile; the call in bind must keep this exact
     * order.
     */
    private FragmentMatchBinding(
            @NonNull ConstraintLayout rootView, @NonNull MaterialButton btnMatch,
            @NonNull SrcLoopScrollFrameLayout fl, @NonNull FreeCardGetView freeCardView,
            @NonNull Group groupCardNum, @NonNull Group groupPriceBalance, @NonNull ImageView ivArrow,
            @NonNull ImageView ivCoin, @NonNull ImageView ivDailyBonus, @NonNull ImageView ivRule,
            @NonNull ImageView ivVipState, @NonNull LinearLayout llCardNum,
            @NonNull LinearLayout llMatchpriceNotvip, @NonNull LinearLayout llMatchpriceVip,
            @NonNull SVGAImageView svga, @NonNull TextView tvB, @NonNull TextView tvBalance,
            @NonNull TextView tvCardNumInfo, @NonNull TextView tvInfo, @NonNull TextView tvNumbers,
            @NonNull TextView tvPrice, @NonNull TextView tvPriceVip, @NonNull View vCenter) {
        this.rootView = rootView;
        this.btnMatch = btnMatch;
        this.fl = fl;
        this.freeCardView = freeCardView;
        this.groupCardNum = groupCardNum;
        this.groupPriceBalance = groupPriceBalance;
        this.ivArrow = ivArrow;
        this.ivCoin = ivCoin;
        this.ivDailyBonus = ivDailyBonus;
        this.ivRule = ivRule;
        this.ivVipState = ivVipState;
        this.llCardNum = llCardNum;
        this.llMatchpriceNotvip = llMatchpriceNotvip;
        this.llMatchpriceVip = llMatchpriceVip;
        this.svga = svga;
        this.tvB = tvB;
        this.tvBalance = tvBalance;
        this.tvCardNumInfo = tvCardNumInfo;
        this.tvInfo = tvInfo;
        this.tvNumbers = tvNumbers;
        this.tvPrice = tvPrice;
        this.tvPriceVip = tvPriceVip;
        this.vCenter = vCenter;
    }

    /**
     * Returns the same view that was passed to bind, typed as ConstraintLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot derive layout params for the root from a container, and
     * nothing is attached.
     */
    @NonNull
    public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so it can create layout params for the root; the
     * false flag keeps the root detached until the explicit addView below. When attachToParent is
     * true, parent must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment happens before bind, so if a required child is missing, the exception is
        // thrown after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Checks the views in a fixed order and stops at the first absent one, so if several are
     * missing, only the first in this order is reported. Each lookup result is converted to the
     * declared type of its local, so a view that exists but has the wrong class fails with a
     * ClassCastException instead of the missing-view message.
     */
    @NonNull
    public static FragmentMatchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block gives every failed lookup one exit: a break skips the return and lands
        // on the shared error path after the block.
        missingId: {
            // id is assigned before each lookup so that, at a break, it still names the view that
            // was just found missing.
            id = R.id.btn_match;
            MaterialButton btnMatch = ViewBindings.findChildViewById(rootView, id);
            if (btnMatch == null) {
                break missingId;
            }

            id = R.id.fl;
            SrcLoopScrollFrameLayout fl = ViewBindings.findChildViewById(rootView, id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.free_card_view;
            FreeCardGetView freeCardView = ViewBindings.findChildViewById(rootView, id);
            if (freeCardView == null) {
                break missingId;
            }

            id = R.id.group_card_num;
            Group groupCardNum = ViewBindings.findChildViewById(rootView, id);
            if (groupCardNum == null) {
                break missingId;
            }

            id = R.id.group_price_balance;
            Group groupPriceBalance = ViewBindings.findChildViewById(rootView, id);
            if (groupPriceBalance == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_coin;
            ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.iv_daily_bonus;
            ImageView ivDailyBonus = ViewBindings.findChildViewById(rootView, id);
            if (ivDailyBonus == null) {
                break missingId;
            }

            id = R.id.iv_rule;
            ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
            if (ivRule == null) {
                break missingId;
            }

            id = R.id.iv_vip_state;
            ImageView ivVipState = ViewBindings.findChildViewById(rootView, id);
            if (ivVipState == null) {
                break missingId;
            }

            id = R.id.ll_card_num;
            LinearLayout llCardNum = ViewBindings.findChildViewById(rootView, id);
            if (llCardNum == null) {
                break missingId;
            }

            id = R.id.ll_matchprice_notvip;
            LinearLayout llMatchpriceNotvip = ViewBindings.findChildViewById(rootView, id);
            if (llMatchpriceNotvip == null) {
                break missingId;
            }

            id = R.id.ll_matchprice_vip;
            LinearLayout llMatchpriceVip = ViewBindings.findChildViewById(rootView, id);
            if (llMatchpriceVip == null) {
                break missingId;
            }

            id = R.id.svga;
            SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
            if (svga == null) {
                break missingId;
            }

            id = R.id.tv_b;
            TextView tvB = ViewBindings.findChildViewById(rootView, id);
            if (tvB == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_card_num_info;
            TextView tvCardNumInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumInfo == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_numbers;
            TextView tvNumbers = ViewBindings.findChildViewById(rootView, id);
            if (tvNumbers == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_vip;
            TextView tvPriceVip = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceVip == null) {
                break missingId;
            }

            id = R.id.v_center;
            View vCenter = ViewBindings.findChildViewById(rootView, id);
            if (vCenter == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded; the cast throws
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new FragmentMatchBinding((ConstraintLayout) rootView, btnMatch, fl,
                    freeCardView, groupCardNum, groupPriceBalance, ivArrow, ivCoin, ivDailyBonus,
                    ivRule, ivVipState, llCardNum, llMatchpriceNotvip, llMatchpriceVip, svga, tvB,
                    tvBalance, tvCardNumInfo, tvInfo, tvNumbers, tvPrice, tvPriceVip, vCenter);
        }
        // This is reached only through a break, so id still holds the ID of the missing view. The
        // name has the form "package:id/entry", for example "com.dallavia.onechat:id/tv_price".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException; for a layout lacking v_center, the
        // message would be the fixed prefix followed by that entry's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
