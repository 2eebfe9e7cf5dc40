/*
 * Packages one of four actions as a Runnable. Indexes 0 and 1 forward account requests for the two
 * match result activities, 2 dismisses a NewMessageView popup, and any other value calls a on the
 * stored RongNotificationManager.
 */
package com.bririro.onechat.ui.match.result;

import com.bririro.onechat.ui.message.NewMessageView;

import io.rong.imkit.notification.RongNotificationManager;

/**
 * Deferred task shared by several classes; {@code variant} selects the target and action.
 */
public final class MatchResultTaskRunnable implements Runnable {
    public final int variant;
    /**
     * Typed as Object because each variant expects a different class; the cast in run must agree
     * with the variant or it throws.
     */
    public final Object target;

    public MatchResultTaskRunnable(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0: MatchResultActivity.requestAccountOf((MatchResultActivity) target); break;
            case 1: MatchResultActivityRobot.forwardRequestAccount((MatchResultActivityRobot) target); break;
            case 2: NewMessageView.dismissPopup((NewMessageView) target); break;
            default: RongNotificationManager.a((RongNotificationManager) target); break;
        }
    }
}
