/*
 * Forwards every animation frame to one of four static handlers chosen by index, passing the
 * stored target and the animator. Indexes 0 and 1 update number text in MatchActivity and
 * MatchFragment, and 2 updates a DiscountVipDialog rotation. Every other value updates a
 * DailySignDialog rotation, keyed by an item binding rather than a dialog.
 */
package com.bririro.onechat.ui.match;

import com.bririro.onechat.ui.pay.DiscountVipDialog;
import com.bririro.onechat.ui.sign.DailySignDialog;
import com.dallavia.onechat.databinding.ItemDailySignBinding;

/**
 * Animator update listener shared by several screens; {@code index} selects the target handler.
 */
public final class MatchAnimatorListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public final int index;
    /**
     * Typed as Object because the required class depends on index; the cast runs on every frame,
     * so a mismatch throws on the first update.
     */
    public final Object target;

    public MatchAnimatorListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(android.animation.ValueAnimator animation) {
        switch (index) {
            case 0: MatchActivity.updateNumberText((MatchActivity) target, animation); break;
            case 1: MatchFragment.updateNumberText((MatchFragment) target, animation); break;
            case 2: DiscountVipDialog.updateBlurRotation((DiscountVipDialog) target, animation); break;
            default: DailySignDialog.updateBlurRotation((ItemDailySignBinding) target, animation); break;
        }
    }
}
