/*
 * Gives typed, non-null access to the views of the fragment_mine layout. inflate builds the layout
 * and passes the root to bind, which looks up nineteen child views by ID in a fixed order and
 * hands them, with the root, to the private constructor. If any lookup comes back empty, bind
 * throws a NullPointerException that names the first missing ID, so an instance never holds a null
 * field. The root is cast to ConstraintLayout, so the layout's top element must be one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.dallavia.onechat.R;

/**
 * All view fields are public and final and are assigned only in the private constructor, so each
 * keeps referring to the same view for as long as the instance exists.
 */
public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCheck;

    @NonNull
    public final MaterialButton btnQa;

    @NonNull
    public final MaterialButton btnRelease;

    @NonNull
    public final MaterialButton btnReset;

    /**
     * A ConstraintLayout nested inside the root and found by its own ID; it is a separate view
     * from rootView even though both share a type.
     */
    @NonNull
    public final ConstraintLayout conVip;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivGuan;

    /**
     * Bound from the resource ID iv_guan_1; the underscore before the digit is dropped in the
     * field name, and it is a different view from ivGuan.
     */
    @NonNull
    public final ImageView ivGuan1;

    /**
     * Declared as ShapeableImageView, so the view with ID iv_head must be that class or a
     * subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final ShapeableImageView ivHead;

    @NonNull
    public final LinearLayout llAbout;

    @NonNull
    public final LinearLayout llFeedback;

    @NonNull
    public final LinearLayout llMemberCenter;

    @NonNull
    public final LinearLayout llMyCoins;

    @NonNull
    public final LinearLayout llPhoneBinding;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvVip;

    /**
     * Private, so only bind creates instances, after every argument has passed a null check. Four
     * MaterialButtons, six LinearLayouts and four TextViews share types here, so a swapped
     * argument would still compile; bind must pass them in this order.
     */
    private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCheck,
            @NonNull MaterialButton btnQa, @NonNull MaterialButton btnRelease,
            @NonNull MaterialButton btnReset, @NonNull ConstraintLayout conVip,
            @NonNull ImageView ivEdit, @NonNull ImageView ivGuan, @NonNull ImageView ivGuan1,
            @NonNull ShapeableImageView ivHead, @NonNull LinearLayout llAbout,
            @NonNull LinearLayout llFeedback, @NonNull LinearLayout llMemberCenter,
            @NonNull LinearLayout llMyCoins, @NonNull LinearLayout llPhoneBinding,
            @NonNull LinearLayout llSetting, @NonNull TextView tvId, @NonNull TextView tvTime,
            @NonNull TextView tvUserName, @NonNull TextView tvVip) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.btnQa = btnQa;
        this.btnRelease = btnRelease;
        this.btnReset = btnReset;
        this.conVip = conVip;
        this.ivEdit = ivEdit;
        this.ivGuan = ivGuan;
        this.ivGuan1 = ivGuan1;
        this.ivHead = ivHead;
        this.llAbout = llAbout;
        this.llFeedback = llFeedback;
        this.llMemberCenter = llMemberCenter;
        this.llMyCoins = llMyCoins;
        this.llPhoneBinding = llPhoneBinding;
        this.llSetting = llSetting;
        this.tvId = tvId;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
        this.tvVip = tvVip;
    }

    /**
     * Returns the view bind received, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only for building the root's layout params; attachment is
     * left to the addView call that follows. A true attachToParent needs a non-null parent, since
     * addView is called on it without a check.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachment was requested, the root is already attached at this point, so a missing
        // child makes bind throw while the root stays in parent.
        return bind(root);
    }

    /**
     * Looks the views up in a fixed order and stops at the first absent one, so only that ID is
     * reported even if others are also missing. A found view whose class differs from its local's
     * type causes a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each id assignment comes before its lookup, so a break leaves id holding the ID that
            // failed.
            id = R.id.btn_check;
            MaterialButton btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.btn_qa;
            MaterialButton btnQa = ViewBindings.findChildViewById(rootView, id);
            if (btnQa == null) {
                break missingId;
            }

            id = R.id.btn_release;
            MaterialButton btnRelease = ViewBindings.findChildViewById(rootView, id);
            if (btnRelease == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.con_vip;
            ConstraintLayout conVip = ViewBindings.findChildViewById(rootView, id);
            if (conVip == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_guan;
            ImageView ivGuan = ViewBindings.findChildViewById(rootView, id);
            if (ivGuan == null) {
                break missingId;
            }

            id = R.id.iv_guan_1;
            ImageView ivGuan1 = ViewBindings.findChildViewById(rootView, id);
            if (ivGuan1 == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ll_about;
            LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
            if (llAbout == null) {
                break missingId;
            }

            id = R.id.ll_feedback;
            LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
            if (llFeedback == null) {
                break missingId;
            }

            id = R.id.ll_member_center;
            LinearLayout llMemberCenter = ViewBindings.findChildViewById(rootView, id);
            if (llMemberCenter == null) {
                break missingId;
            }

            id = R.id.ll_my_coins;
            LinearLayout llMyCoins = ViewBindings.findChildViewById(rootView, id);
            if (llMyCoins == null) {
                break missingId;
            }

            id = R.id.ll_phone_binding;
            LinearLayout llPhoneBinding = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneBinding == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            // Runs only after all nineteen lookups succeed; the root cast fails with
            // ClassCastException if the top element is not a ConstraintLayout.
            return new FragmentMineBinding((ConstraintLayout) rootView, btnCheck, btnQa,
                    btnRelease, btnReset, conVip, ivEdit, ivGuan, ivGuan1, ivHead, llAbout,
                    llFeedback, llMemberCenter, llMyCoins, llPhoneBinding, llSetting, tvId, tvTime,
                    tvUserName, tvVip);
        }
        // Runs only after a break, so id is the missing view's ID. It is resolved to a readable
        // name such as "com.dallavia.onechat:id/tv_vip".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException whose message ends with the full
        // resource name of the first missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
