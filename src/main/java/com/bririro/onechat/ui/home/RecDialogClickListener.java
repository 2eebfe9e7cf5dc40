/*
 * Turns one click listener into three actions chosen by the stored variant. Variants 0 and 1 route
 * to RecListDialog close and refresh handlers, and any other value routes to
 * HomeFragment.openRankPage; each handler receives the owner and the clicked view.
 */
package com.bririro.onechat.ui.home;

/**
 * Click listener shared by RecListDialog and HomeFragment; {@code variant} selects the handler.
 */
public final class RecDialogClickListener implements android.view.View.OnClickListener {
    public final int variant;
    public final androidx.lifecycle.LifecycleOwner owner;

    public RecDialogClickListener(androidx.lifecycle.LifecycleOwner owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onClick(android.view.View v) {
        // The owner is cast to match the variant, so passing a HomeFragment with 0 or 1 throws
        // ClassCastException when clicked.
        switch (variant) {
            case 0: RecListDialog.onCloseClick((RecListDialog) owner, v); break;
            case 1: RecListDialog.onRefreshClick((RecListDialog) owner, v); break;
            default: HomeFragment.openRankPage((HomeFragment) owner, v); break;
        }
    }
}
