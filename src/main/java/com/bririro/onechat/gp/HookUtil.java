/*
 * Static hook taking a billing client and a payload; its body is empty.
 */
package com.bririro.onechat.gp;

public class HookUtil {

    public static void doSetPayloadToBillingClient(Object playStoreBillingClient, String payload) {
    }
}
