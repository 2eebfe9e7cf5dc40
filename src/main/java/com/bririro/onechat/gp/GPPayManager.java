/*
 * Singleton around Google Play billing. initGP starts the GooglePaymentMgr connection and installs
 * the payment dispatcher; on a successful connection it queries in-app and subscription product
 * details, using ids parsed from DataHandler's JSON. Non-empty results replace skuList or subList
 * and are cached in SPUtils, and an empty result falls back to that cache. pay builds a PayParam
 * with a JSON payload, registers the listener on PaymentDispatcher and launches ProxyPayActivity.
 * bSetup tracks the connection and gates both initGP and pay.
 */
package com.bririro.onechat.gp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.tracking.AliYunLogHelper;
import com.quvideo.xiaoying.vivaiap.payment.PayParam;
import com.quvideo.xiaoying.vivaiap.payment.PayResult;
import com.quvideo.xiaoying.vivaiap.payment.ProxyPayActivity;
import com.bririro.onechat.base.YApp;
import com.bririro.onechat.model.PayConfig;
import com.bririro.onechat.net.RequestConst;

import payment.AngelItemClickListener;
import payment.PayClient;
import payment.PayClientFactory;
import payment.PaymentDispatcher;
import payment.PaymentListener;
import payment.PaymentResultListener;

import goods.UserDaoServer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.EventLogger;

public class GPPayManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile GPPayManager mPayManager;
    private AngelItemClickListener mPaymentDispatcher;
    public String TAG = "PayManager";
    /**
     * Replaced wholesale by the query callbacks rather than filled in place. Readers get copies
     * through the getters.
     */
    private List<SkuDetails> skuList = new ArrayList<>();
    private List<SkuDetails> subList = new ArrayList<>();
    /**
     * Set true only in onConnected(success). It is cleared on a failed connection or a disconnect,
     * which lets a later initGP connect again.
     */
    private boolean bSetup = false;

    public static GPPayManager getInstance() {
        if (mPayManager == null) {
            synchronized (GPPayManager.class) {
                if (mPayManager == null) {
                    mPayManager = new GPPayManager();
                }
            }
        }
        return mPayManager;
    }

    /**
     * Installs the client factory, the empty DAO callbacks and the result listener on static
     * fields of PaymentDispatcher and AngelItemClickListener. This means every GPPayManager shares
     * them. The factory returns a new GooglePayClient for any id, so the client check in pay
     * passes for every channel.
     */
    private void initPayDispatcher() {
        PayClientFactory clientFactory = new PayClientFactory() {
            @Override
            public PayClient getClient(String id) {
                return new GooglePayClient(id);
            }
        };

        UserDaoServer userDaoServer = new UserDaoServer() {
            public void informUpdateGoods() {

            }

            @Override
            public void informUpdatePurchase() {

            }
        };

        PaymentResultListener paymentResultListener = new PaymentResultListener() {
            @Override
            public void onPaymentResult(PayResult payResult) {

            }
        };
        PaymentDispatcher paymentDispatcher = new PaymentDispatcher();
        PaymentDispatcher.userDaoServer = userDaoServer;
        PaymentDispatcher.clientFactory = clientFactory;
        AngelItemClickListener.resultListener = paymentResultListener;
        mPaymentDispatcher = paymentDispatcher;
    }

    private void queryIAP() {
        queryGPBean();
        queryGPVip();
    }

    /**
     * Returns a copy, so callers can change the list without affecting the manager. It is empty
     * until a query or cache load has filled skuList.
     */
    public List<SkuDetails> getSkuList() {
        if (skuList == null) return new ArrayList<>();
        return new ArrayList<>(skuList);
    }

    public List<SkuDetails> getSubList() {
        if (subList == null) return new ArrayList<>();
        return new ArrayList<>(subList);
    }

    /**
     * The provider hands GooglePaymentMgr empty id lists. Product ids instead come from
     * DataHandler through queryIAP, once the connection succeeds.
     */
    public void initGP(Context context) {
        if (bSetup) return; //已经查询过了

        List<String> itemIds = new ArrayList<>();
        List<String> subIds = new ArrayList<>();

        if (bSetup) {
            queryIAP();
            return;
        }

        GooglePaymentMgr.getInstance().init(context, new GoodsIdsProvider() {
            @Override
            public List<String> getInAppGoodsIds() {
                return itemIds;
            }

            @Override
            public List<String> getSubGoodsIds() {
                return subIds;
            }
        }, new GooglePaymentMgr.ConnectionListener() {
            @Override
            public void onConnected(boolean success, String txt) {
                if (success) {
                    bSetup = true;
                    queryIAP();
                } else {
                    bSetup = false;
                }
            }

            @Override
            public void onStartConnecting() {

            }

            @Override
            public void onDisconnected() {
                bSetup = false;
            }
        });
        // Runs right after the connection is started, without waiting for it, so
        // mPaymentDispatcher is set when initGP returns even if the connection later fails.
        initPayDispatcher();
    }


    /**
     * Returns silently if billing is not connected or skuDetail is null. The payload's revenue is
     * the price in micros, so a price of 0.99 is sent as 990000.
     */
    public void pay(boolean isSub, SkuDetails skuDetail, String cpOrderId, String userId, PaymentListener listener, String oldSkuId, Integer subUpgradeMode, String oldPurchaseToken) {
        if (!bSetup || skuDetail == null) return;
        String skuId = skuDetail.getSku();
        PayParam payParam = new PayParam("google", skuId);
        BaseBundle args = payParam.getExtras();
        args.putBoolean("SkuTypeSubs", isSub);
        JSONObject payload = new JSONObject();
        try {
            payload.put("orderId", cpOrderId);
            payload.put("currency", skuDetail.getPriceCurrencyCode());
            payload.put("revenue", skuDetail.getPriceAmountMicros());
            payload.put("appId", RequestConst.INSTANCE.getPACKAGE_APP_ID());
            payload.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        args.putString("SkuPayload", payload.toString());
        args.putString("jsonSkuDetails", skuDetail.getOriginalJson());
        args.putBoolean("AutoConsume", false);
        // The replacement fields are set only for subscriptions. subUpGrade is added only when a
        // mode is given, leaving the key absent otherwise.
        if (isSub) {
            args.putString("goodsId_to_replace", oldSkuId);
            args.putString("OldSkuPurchaseToken", oldPurchaseToken);
            if (subUpgradeMode != null) {
                args.putInt("subUpGrade", subUpgradeMode);
            }
        }
        // Both are required before launching. Without them the prepared arguments are discarded
        // and no purchase starts.
        if (mPaymentDispatcher == null || listener == null) {
            return;
        }
        Context mContext = YApp.application;
        // Each call adds the listener to a shared static list, so the same listener passed twice
        // is registered twice.
        PaymentDispatcher.paymentListeners.add(listener);
        PayClientFactory mGoogleClientFactory = PaymentDispatcher.clientFactory;
        if (mGoogleClientFactory != null && mGoogleClientFactory.getClient(payParam.channel) != null) {
            Intent intent = new Intent(mContext, ProxyPayActivity.class);
            // Starting an activity from a non-Activity context such as the application requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("payment_buy_intent", payParam);
            mContext.startActivity(intent);
        }
    }

    /**
     * Does nothing once skuList has entries, so product details are queried at most until the
     * first non-empty result. Each PayConfig's config id becomes a product id. If the config is
     * empty or yields no ids, no query is made.
     */
    public void queryGPBean() {
        if (skuList != null && skuList.size() > 0) return;

        if(!TextUtils.isEmpty(DataHandler.buyProductItemsInAppBeans)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<PayConfig>>(){}.getType();
            List<PayConfig> buyProductItemsInAppBeans = gson.fromJson(DataHandler.buyProductItemsInAppBeans,type);

            List<String> itemIds = new ArrayList<>();
            if (buyProductItemsInAppBeans != null && buyProductItemsInAppBeans.size() > 0){
                for (PayConfig bean:buyProductItemsInAppBeans) {
                    itemIds.add(bean.getConfigId());
                }
            }

            if (itemIds.size() > 0) {
                GooglePaymentMgr.getInstance().queryGoodsForInAppBeans(itemIds, new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // Success is judged only by a non-empty list; billingResult is not read. A
                        // good result is stored under "gpdataInApp" for later fallback.
                        if (skuDetailsList != null && skuDetailsList.size() > 0){
                            SPUtils.getInstance().put("gpdataInApp",new Gson().toJson(skuDetailsList));
                            GPPayManager.this.skuList = skuDetailsList;
                            EventLogger.INSTANCE.logEvent("queryGoodsForInAppBeansNotNull");
                        }else {
                            HashMap<String,String> gpHashMap = new HashMap<>();
                            // The requested ids are logged as JSON so an empty answer can be
                            // matched to the products asked for.
                            gpHashMap.put("content",new Gson().toJson(itemIds));
                            if (!TextUtils.isEmpty("queryGoodsForInAppBeansNull")) {
                                AliYunLogHelper.getInstance().postFormData("queryGoodsForInAppBeansNull", gpHashMap);
                            }

                            // fall back to the cached product details
                            String gpdataInApp = SPUtils.getInstance().getString("gpdataInApp","");
                            if (!TextUtils.isEmpty(gpdataInApp)) {
                                // The cache replaces skuList only when it parses to a non-empty
                                // list. Otherwise skuList keeps its current value.
                                List<SkuDetails> skuDetailList = new Gson().fromJson(gpdataInApp,new TypeToken<List<SkuDetails>>(){}.getType());
                                if (skuDetailList != null && skuDetailList.size() > 0){
                                    GPPayManager.this.skuList = skuDetailList;
                                }
                            }

                        }
                    }
                });
            }
        }
    }

    /**
     * Same flow as queryGPBean for subscriptions, using DataHandler.buyProductItemsSubVip, the
     * "gpdataSub" cache key and subList.
     */
    public void queryGPVip() {
        if (subList != null && subList.size() > 0) return;

        if(!TextUtils.isEmpty(DataHandler.buyProductItemsSubVip)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<PayConfig>>(){}.getType();
            List<PayConfig> buyProductItemsSubVip = gson.fromJson(DataHandler.buyProductItemsSubVip,type);

            List<String> itemIds = new ArrayList<>();
            if (buyProductItemsSubVip != null && buyProductItemsSubVip.size() > 0){
                for (PayConfig bean:buyProductItemsSubVip) {
                    itemIds.add(bean.getConfigId());
                }
            }

            if (itemIds.size() > 0) {
                GooglePaymentMgr.getInstance().queryGoodsForSubVip(itemIds, new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        if (skuDetailsList != null && skuDetailsList.size() > 0){
                            SPUtils.getInstance().put("gpdataSub",new Gson().toJson(skuDetailsList));
                            GPPayManager.this.subList = skuDetailsList;
                            EventLogger.INSTANCE.logEvent("queryGoodsForSubVipNotNull");
                        }else {
                            HashMap<String,String> gpHashMap = new HashMap<>();
                            gpHashMap.put("content",new Gson().toJson(itemIds));
                            if (!TextUtils.isEmpty("queryGoodsForSubVipNull")) {
                                AliYunLogHelper.getInstance().postFormData("queryGoodsForSubVipNull", gpHashMap);
                            }

                            // fall back to the cached product details
                            String gpdataSub = SPUtils.getInstance().getString("gpdataSub","");
                            if (!TextUtils.isEmpty(gpdataSub)) {
                                List<SkuDetails> skuDetailList = new Gson().fromJson(gpdataSub,new TypeToken<List<SkuDetails>>(){}.getType());
                                if (skuDetailList != null && skuDetailList.size() > 0){
                                    GPPayManager.this.subList = skuDetailList;
                                }
                            }
                        }
                    }
                });
            }
        }
    }
}
