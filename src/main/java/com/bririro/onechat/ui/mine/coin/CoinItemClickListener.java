/*
 * Forwards item clicks from the bean-purchase list to one of two static handlers. The handler is
 * chosen by the integer given at construction and receives the stored coin activity and purchase
 * adapter.
 */
package com.bririro.onechat.ui.mine.coin;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import g0.d;

public final class CoinItemClickListener implements d {

    public final int type;
    public final MyCoinActivity activity;
    public final BuyBeansAdapter adapter;

    public CoinItemClickListener(MyCoinActivity myCoinActivity, BuyBeansAdapter buyBeansAdapter, int i) {
        this.type = i;
        this.activity = myCoinActivity;
        this.adapter = buyBeansAdapter;
    }

    // The type picks which handler receives the item click
    @Override
    public final void b(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        int type = this.type;
        BuyBeansAdapter buyBeansAdapter = this.adapter;
        MyCoinActivity coinActivity = this.activity;
        switch (type) {
            case 0:
                // For example, a listener built with type 0 sends a click at position 2 here,
                // along with both stored objects and the adapter's own arguments.
                MyCoinActivity$observe$2.dispatchChargeItemClick(coinActivity, buyBeansAdapter, baseQuickAdapter, view, i);
                return;
            // Any type other than 0, including negatives, goes to the general item-click
            // dispatcher.
            default:
                MyCoinActivity.dispatchItemClick(coinActivity, buyBeansAdapter, baseQuickAdapter, view, i);
                return;
        }
    }
}
