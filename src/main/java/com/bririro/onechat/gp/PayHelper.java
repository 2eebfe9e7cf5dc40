package com.bririro.onechat.gp;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class PayHelper {
    /**
     * When isSubscription is true the subscription list is searched, otherwise the in-app list.
     * Returns null when no entry's sku equals orderId.
     */
    public static SkuDetails findSkuItemById(boolean isSubscription, String orderId) {
        List<SkuDetails> list = null;
        if (isSubscription) {
            list = GPPayManager.getInstance().getSubList();
        } else {
            list = GPPayManager.getInstance().getSkuList();
        }
        if (list != null && list.size() > 0) {
            for (SkuDetails s : list) {
                if (s.getSku().equals(orderId)) {
                    return s;
                }
            }
        }
        return null;
    }
}
