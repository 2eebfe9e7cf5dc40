/*
 * Adapts the PayClient contract to Google Play Billing through the shared GooglePaymentMgr
 * singleton. doPay registers a one-shot purchase listener, reads the purchase options from the
 * PayParam extras and gets SkuDetails either from JSON passed in or from an async query. startPay
 * then requires an orderId inside the payload and builds BillingFlowParams, adding subscription
 * replacement when an old purchase token is given. The finished params go to GooglePaymentMgr.pay,
 * and the purchase result comes back through the listener and sendMessage.
 */
package com.bririro.onechat.gp;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.live.tracking.AliYunLogHelper;
import com.quvideo.xiaoying.vivaiap.payment.PayParam;
import com.bririro.onechat.base.UserManager;

import payment.PayClient;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayClient extends PayClient {
    public GooglePayClient(String payChannel) {
        super(payChannel);
    }

    @Override
    public void doPay(final Activity act, PayParam payParam) {
        // The listener unregisters itself on the first update, so each doPay reports one result
        // through sendMessage; success is true only for response code OK, and the debug message is
        // passed as text.
        GooglePaymentMgr.getInstance().registerPurchaseListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
                GooglePaymentMgr.getInstance().unregisterPurchaseListener();
                sendMessage(act, billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK, billingResult.getResponseCode(), String.valueOf(billingResult.getDebugMessage()));
            }
        });

        // Both consume callbacks are empty, so this client ignores consume results.
        GooglePaymentMgr.getInstance().registerConsumePurchaseListener(new GooglePaymentMgr.ConsumePurchaseListener() {
            @Override
            public void onConsumePurchaseResult(int code, String msg) {
            }

            @Override
            public void onConsumePurchaseFinish() {
            }
        });

        // With no extras the goods is treated as a subscription, not consumed, auto-consumed, with
        // an empty payload and subUpGrade -1, which startPay maps to the immediate prorated mode.
        boolean isSubs = payParam.getExtras().getBoolean("SkuTypeSubs", true);
        boolean isConsume = payParam.getExtras().getBoolean("SkuTypeConsume", false);
        String payLoad = payParam.getExtras().getString("SkuPayload", "");
        boolean isAutoConsume = payParam.getExtras().getBoolean("AutoConsume", true);
        String jsonSkuDetails = payParam.getExtras().getString("jsonSkuDetails", "");
        final int subUpGrade = payParam.getExtras().getInt("subUpGrade", -1);
        final String goodsIdWaitingToReplace = payParam.getExtras().getString(Param.WAITING_TO_REPLACE_ID);
        final String oldSkuPurchaseToken = payParam.getExtras().getString(Param.OldSkuPurchaseToken);

        List<String> skuList = new ArrayList<>();
        skuList.add(payParam.goodsId);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(isSubs ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP);

        if (!TextUtils.isEmpty(jsonSkuDetails)) {//如果已传入sku信息 则不需要向gp请求sku的基本信息
            startPay(act, createSkuDetail(jsonSkuDetails), goodsIdWaitingToReplace, isSubs, isConsume, payLoad, isAutoConsume, subUpGrade, oldSkuPurchaseToken);
            return;
        }
        // Queries the single goods id with the SUBS or INAPP type chosen above; a null or empty
        // list, or a null first entry, ends the flow without calling startPay or sendMessage.
        GooglePaymentMgr.getInstance().getBillingClient().querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (skuDetailsList == null || skuDetailsList.size() == 0) {
                    return;
                }
                SkuDetails details = skuDetailsList.get(0);
                if (details == null) {
                    return;
                }
                startPay(act, details, goodsIdWaitingToReplace, isSubs, isConsume, payLoad, isAutoConsume, subUpGrade, oldSkuPurchaseToken);
            }
        });
    }

    /**
     * Static entry to the private startPay for callers that already hold SkuDetails; unlike doPay,
     * it registers no purchase or consume listener.
     */
    public static void callStartPay(GooglePayClient client, Activity act, SkuDetails details, String goodsIdWaitingToReplace, boolean isSubs, boolean isConsume, String payLoad, boolean isAutoConsume, int subUpGrade, String oldSkuPurchaseToken) {
        client.startPay(act, details, goodsIdWaitingToReplace, isSubs, isConsume, payLoad, isAutoConsume, subUpGrade, oldSkuPurchaseToken);
    }

    private void startPay(final Activity act, SkuDetails details, String goodsIdWaitingToReplace, boolean isSubs, boolean isConsume, String payLoad, boolean isAutoConsume, int subUpGrade, String oldSkuPurchaseToken) {
        // The payload must be JSON holding an orderId. Example: payLoad "" throws JSONException,
        // orderId stays empty and the method returns before any billing call; payLoad
        // {"orderId":"A1"} continues with "A1".
        String orderId = "";
        try {
            JSONObject jsonObject = new JSONObject(payLoad);
            if (jsonObject.has("orderId")) {
                orderId = jsonObject.getString("orderId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        HashMap eventData = new HashMap<>();
        eventData.put("method", "real_startPay");
        eventData.put("orderId", orderId);
        if (!TextUtils.isEmpty("yako_gp_event")) {
            AliYunLogHelper.getInstance().postFormData("yako_gp_event", eventData);
        }
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        // Replacement applies only to subscriptions with a non-empty old token. Example:
        // subUpGrade 1 selects DEFERRED, while 0, -1 or any other value selects
        // IMMEDIATE_AND_CHARGE_PRORATED_PRICE.
        if (isSubs && oldSkuPurchaseToken != null && !TextUtils.isEmpty(oldSkuPurchaseToken)) {
            BillingFlowParams.SubscriptionUpdateParams.Builder updateParamsBuilder = BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(oldSkuPurchaseToken);
            if (subUpGrade == 0) {//立即替换 按比例补差价
                updateParamsBuilder.setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE);
            } else if (subUpGrade == 1) {//到期后替换
                updateParamsBuilder.setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.DEFERRED);
            } else {//默认 立即替换 按比例补差价
                updateParamsBuilder.setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE);
            }
            builder.setSubscriptionUpdateParams(updateParamsBuilder.build());
        }
        // The flow carries the current user id as the account id and the payload's orderId as the
        // profile id.
        builder.setObfuscatedAccountId(UserManager.INSTANCE.getUserId());
        builder.setSkuDetails(details);
        builder.setObfuscatedProfileId(orderId);
        GooglePaymentMgr.getInstance().pay(act, builder.build(), isConsume, payLoad, isAutoConsume);
    }

    @Override
    public boolean isSupportPay() {
        // Reports support only when the manager is ready and the subscriptions feature is
        // available, even for in-app goods.
        return GooglePaymentMgr.getInstance().isReady() && GooglePaymentMgr.getInstance().isFeatureSupport(BillingClient.FeatureType.SUBSCRIPTIONS);
    }

    /**
     * Returns null when the JSON cannot be parsed into SkuDetails, and that null is passed on to
     * startPay as the details.
     */
    private SkuDetails createSkuDetail(String skuDetails) {
        try {
            return new SkuDetails(skuDetails);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void release() {
        // Releases the shared GooglePaymentMgr instance, not just state held by this client.
        GooglePaymentMgr.getInstance().release();
    }

    /**
     * Bundle keys read from payParam.getExtras(). They are kept at source level only.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Param {
        /**
         * Key under which doPay reads the goods id that the purchase replaces.
         */
        String WAITING_TO_REPLACE_ID = "goodsId_to_replace";
        /**
         * Key for the purchase token of the current subscription; a non-empty value makes a
         * subscription purchase a replacement.
         */
        String OldSkuPurchaseToken = "OldSkuPurchaseToken";
    }
}
