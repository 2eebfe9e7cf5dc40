package com.bririro.onechat.ui.main;

/**
 * Deferred task posted by MainActivity; {@code variant} selects the action to run.
 */
public final class MainTaskRunnable implements Runnable {
    public final int variant;
    public final Object target;

    public MainTaskRunnable(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        // Variant 0 needs a MainActivity target. Any other value expects a
        // MainActivity$payHandler$1 and runs it.
        switch (variant) {
            case 0: MainActivity$showUI$4.showVipReward((MainActivity) target); break;
            default: ((MainActivity$payHandler$1) target).run(); break;
        }
    }
}
