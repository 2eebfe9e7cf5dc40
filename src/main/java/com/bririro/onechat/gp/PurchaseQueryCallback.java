/*
 * Routes a purchase query response to GPPayUtils, choosing the handler by the mode fixed at
 * construction and passing along the stored FinishDone with the result and list.
 */
package com.bririro.onechat.gp;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

public final class PurchaseQueryCallback implements PurchasesResponseListener {
    public final int mode;

    public final FinishDone finishDone;

    public PurchaseQueryCallback(FinishDone finishDone, int i) {
        this.mode = i;
        this.finishDone = finishDone;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        int i = this.mode;
        FinishDone finishDone = this.finishDone;
        // Mode 0 selects onPurchasesQueried; any other value falls to onPurchasesQueriedOther.
        switch (i) {
            case 0:
                GPPayUtils.onPurchasesQueried(finishDone, billingResult, list);
                return;
            default:
                GPPayUtils.onPurchasesQueriedOther(finishDone, billingResult, list);
                return;
        }
    }
}
