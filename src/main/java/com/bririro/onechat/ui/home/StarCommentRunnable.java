/*
 * Wraps one of two StarCommentDialog static actions as a plain Runnable for the dialog captured at
 * construction: variant 0 runs showThankYou, and any other value runs rateAndDismiss.
 */
package com.bririro.onechat.ui.home;

/**
 * Deferred task for StarCommentDialog; {@code variant} selects the action to run.
 */
public final class StarCommentRunnable implements Runnable {
    public final int variant;
    public final StarCommentDialog dialog;

    public StarCommentRunnable(StarCommentDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0: StarCommentDialog.showThankYou(dialog); break;
            default: StarCommentDialog.rateAndDismiss(dialog); break;
        }
    }
}
